package ads

import app.core.CodeNames
import app.core.TlsMode
import app.dto.AppConfig
import java.net.InetSocketAddress
import java.net.Proxy
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Builds the OkHttp client and requests for one AppConfig.Http section: timeouts, proxy, a fixed
 * DNS answer and TLS options all come from the config.
 */
object HttpClientFactory {
    val logTag: String = CodeNames.moduleName(CodeNames.HTTP)

    fun createClient(timeoutSec: Long, http: AppConfig.Http): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeoutSec, TimeUnit.SECONDS)
            .readTimeout(timeoutSec, TimeUnit.SECONDS)
            .writeTimeout(timeoutSec, TimeUnit.SECONDS)

        if (http.proxy.enabled) {
            builder.proxy(
                Proxy(Proxy.Type.valueOf(http.proxy.type), InetSocketAddress(http.proxy.host, http.proxy.port))
            )
        }
        if (http.dns.enabled) {
            builder.dns(ConfigDnsResolver(http.dns))
        }

        val tls = http.tls
        if (tls.enabled) {
            // AUTO keeps OkHttp's default specs.
            if (tls.conSpec != TlsMode.AUTO) {
                builder.connectionSpecs(listOf(connectionSpec(tls)))
            }
            if (tls.sni.isNotEmpty() || tls.allowInsecure) {
                val trustManager = if (tls.allowInsecure) TrustAll else systemTrustManager()
                val context = SSLContext.getInstance("TLS")
                context.init(null, arrayOf(trustManager), null)
                val factory = if (tls.sni.isNotEmpty()) {
                    // Every TLS socket names the configured host, whatever host the URL has.
                    SniSocketFactory(tls.sni, context.socketFactory)
                } else {
                    context.socketFactory
                }
                builder.sslSocketFactory(factory, trustManager)
            }
            if (tls.allowInsecure) {
                builder.hostnameVerifier { _, _ -> true }
            }
        }
        return builder.build()
    }

    /**
     * The configured headers replace any of the same name already on the builder.
     */
    fun buildRequest(builder: Request.Builder, http: AppConfig.Http): Request {
        for (h in http.headers) {
            builder.header(h.key, h.value)
        }
        return builder.build()
    }

    // TlsMode names match OkHttp's specs; the comma lists narrow a TLS spec when they are set.
    private fun connectionSpec(tls: AppConfig.Http.Tls): ConnectionSpec {
        val base = when (tls.conSpec) {
            TlsMode.CLEARTEXT -> return ConnectionSpec.CLEARTEXT
            TlsMode.COMPATIBLE_TLS -> ConnectionSpec.COMPATIBLE_TLS
            TlsMode.RESTRICTED_TLS -> ConnectionSpec.RESTRICTED_TLS
            else -> ConnectionSpec.MODERN_TLS
        }
        val builder = ConnectionSpec.Builder(base)
        if (tls.cipherSuites.isNotEmpty()) {
            builder.cipherSuites(*split(tls.cipherSuites))
        }
        if (tls.tlsVersions.isNotEmpty()) {
            builder.tlsVersions(*split(tls.tlsVersions))
        }
        return builder.build()
    }

    private fun split(list: String): Array<String> =
        list.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray()

    private fun systemTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    // allowInsecure: any certificate is accepted.
    private object TrustAll : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }
}
