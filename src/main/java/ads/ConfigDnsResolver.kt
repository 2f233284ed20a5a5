/*
 * Answers every lookup with the one IP from the DNS config, whatever hostname OkHttp asks for.
 */
package ads

import app.dto.AppConfig
import java.net.InetAddress
import logging.Logger2
import okhttp3.Dns

class ConfigDnsResolver(private val dnsConfig: AppConfig.Http.Dns) : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        Logger2.verbose(HttpClientFactory.logTag, "dns lookup: $hostname -> ${dnsConfig.ip}")
        return listOf(InetAddress.getByName(dnsConfig.ip))
    }
}
