/*
 * A tree of immutable settings in which every field has a default, so AppConfig() with no
 * arguments is already complete and any source only needs to override what differs. Settings are
 * grouped by area: app behaviour, VPN, ping, analytics, assets, throttling and a checker. Each
 * network-facing area carries its own Http block with its own timeouts, delay, proxy, DNS and TLS.
 * restartDurationMs is computed on each read as restartAfterMs + restartDelayMs + 200, which gives
 * 1200 ms with the defaults.
 */
package app.dto

import app.core.AppEvent
import app.core.TlsMode

/**
 * Each of the ten sections defaults to a fresh all-defaults instance, so nested values are never
 * null.
 */
data class AppConfig(
    val profile: Profile = Profile.Ad,
    val userToken: String = "",
    val app: App = App(),
    val vpn: Vpn = Vpn(),
    val ping: Ping = Ping(),
    val advertisement: Advertisement = Advertisement(),
    val analytics: AnalyticsConfig = AnalyticsConfig(),
    val assets: Assets = Assets(),
    val throttle: Throttle = Throttle(),
    val checker: Checker = Checker(),
) {
    // Derived from the VPN settings and not serialized.
    val restartDurationMs: Long
        get() = vpn.restartAfterMs + vpn.restartDelayMs + 200

    enum class Profile {
        Ad,
        Proxy,
    }

    data class App(
        val api: Api = Api(),
        val shareText: String = "",
        val loading: Loading = Loading(),
        val antiCheat: AntiCheat = AntiCheat(),
        val dialogs: Dialogs = Dialogs(),
    ) {
        /**
         * The primary endpoint uses three timeout entries (5, 8 and 15 seconds) and a 100 ms
         * delay. Backup has an empty URL list by default, with one 5 s timeout and a 500 ms delay.
         */
        data class Api(
            val url: String = "https://api.service.example/api",
            val http: Http = Http(listOf(5, 8, 15), 100),
            val backup: Backup = Backup(),
        ) {
            data class Backup(
                val urls: List<String> = emptyList(),
                val http: Http = Http(listOf(5), 500),
            )
        }

        /**
         * Fields ending in Sec and fields ending in Ms sit side by side here, so check the unit
         * before changing a value.
         */
        data class Loading(
            val splashSec: Int = 15,
            val connectSec: Int = 15,
            val disconnectSec: Int = 15,
            val rewardedSec: Int = 15,
            val progressMs: Int = 10,
            val adLoadMs: Int = 1000,
        )

        data class AntiCheat(
            val enabled: Boolean = true,
            val delayMs: Long = 1000,
            val killRooted: Boolean = true,
            val killEmulator: Boolean = true,
        )

        data class Dialogs(
            val rewarded: Rewarded = Rewarded(),
            val disconnect: Disconnect = Disconnect(),
            val update: Update = Update(),
            val rateUs: RateUs = RateUs(),
            val agreement: Agreement = Agreement(),
            val umpConsent: UmpConsent = UmpConsent(),
            val gdpr: Gdpr = Gdpr(),
        ) {
            /**
             * Unlike its siblings this is a plain class, so it compares by identity. Two otherwise
             * equal Dialogs values are unequal unless they share the same Rewarded instance.
             */
            class Rewarded(
                val enabled: Boolean = true,
                val autoShow: Boolean = true,
            )

            data class Disconnect(
                val enabled: Boolean = true,
            )

            data class Update(
                val force: Boolean = false,
                val showTimes: Int = 1,
                val version: Int = 8,
                val content: String = "",
                val useVpn: Boolean = true,
                val source: Map<String, String> = emptyMap(),
            )

            /**
             * connects is a List, so order and duplicates are kept. The default holds ten
             * ascending counts from 5 to 100.
             */
            data class RateUs(
                val enabled: Boolean = true,
                val validateStars: Boolean = true,
                val connects: List<Int> = listOf(5, 10, 20, 30, 40, 50, 60, 70, 80, 100),
            )

            data class Agreement(
                val enabled: Boolean = true,
                val html: String = "",
            )

            data class UmpConsent(
                val enabled: Boolean = true,
                val skipError: Boolean = true,
                val updateGdpr: Boolean = false,
                val async: Boolean = true,
            )

            data class Gdpr(
                val enabled: Boolean = false,
                val html: String = "",
            )
        }
    }

    /**
     * The default socks and local DNS ports differ (10808 and 10853). restartAfterMs and
     * restartDelayMs also feed restartDurationMs.
     */
    data class Vpn(
        val socksPort: Int = 10808,
        val preferIpv6: Boolean = false,
        val localDns: Boolean = false,
        val localDnsPort: Int = 10853,
        val dns: String = "1.1.1.1",
        val bypassLan: Boolean = true,
        val splitTunnel: Boolean = false,
        val blacklist: Boolean = false,
        val packages: Set<String> = emptySet(),
        val bypassIps: Set<String> = emptySet(),
        val mtu: Int = 1500,
        val restartAfterMs: Long = 500,
        val restartDelayMs: Long = 500,
        val disconnectTimers: DisconnectTimers = DisconnectTimers(),
    ) {
        /**
         * onStartSec is in seconds, 60 * 60 = 3600. The other three timers are milliseconds.
         */
        data class DisconnectTimers(
            val onStartSec: Long = 60 * 60,
            val adClosedMs: Long = 2_000,
            val adClickedMs: Long = 7_000,
            val adPausedMs: Long = 7_000,
        )
    }

    data class Ping(
        val onFailed: OnFailed = OnFailed(),
        val enabled: Boolean = true,
        val url: String = "",
        val http: Http = Http(listOf(5, 5, 5), 100),
    ) {
        data class OnFailed(
            val disconnect: Boolean = true,
            val message: Boolean = true,
        )
    }

    /**
     * By default only two AppEvent values are listed. data accepts values of any type.
     */
    data class AnalyticsConfig(
        val url: String = "",
        val events: Set<AppEvent> = setOf(
            AppEvent.VPN_PING_SUCCESS,
            AppEvent.AD_SHOWED,
        ),
        val data: Map<String, Any> = emptyMap(),
        val http: Http = Http(listOf(5, 5, 5), 1000),
    )

    /**
     * items is a Set of data-class values, so two Asset entries with the same url and md5 collapse
     * into one.
     */
    data class Assets(
        val checkAfterSec: Int = 120,
        val http: Http = Http(listOf(120, 120), 100),
        val items: Set<Asset> = emptySet(),
    )

    /**
     * slow maps an event to a Long, while wipe only lists events. Both are empty and the block is
     * disabled by default.
     */
    data class Throttle(
        val enabled: Boolean = false,
        val wipe: Set<AppEvent> = emptySet(),
        val slow: Map<AppEvent, Long> = emptyMap(),
    )

    data class Checker(
        val enabled: Boolean = true,
        val url: String = "",
        val http: Http = Http(),
    )

    /**
     * Checker uses Http() unchanged: an empty timeout list and a 0 ms delay. headers is a
     * MutableMap and body is reassignable. A data-class copy is shallow, so copies share the same
     * map objects.
     */
    data class Http(
        val timeoutSec: List<Long> = emptyList(),
        val delayMs: Long = 0,
        val headers: MutableMap<String, String> = LinkedHashMap(),
        var body: Map<String, Any> = LinkedHashMap(),
        val proxy: Proxy = Proxy(),
        val dns: Dns = Dns(),
        val tls: Tls = Tls(),
    ) {
        /**
         * The default proxy port 10802 is not the VPN socksPort 10808, so enabling this block
         * alone does not target that port.
         */
        data class Proxy(
            val enabled: Boolean = false,
            val type: String = "SOCKS",
            val host: String = "127.0.0.1",
            val port: Int = 10802,
        )

        data class Dns(
            val enabled: Boolean = false,
            val ip: String = "",
        )

        data class Tls(
            val enabled: Boolean = false,
            val sni: String = "",
            val allowInsecure: Boolean = false,
            val conSpec: TlsMode = TlsMode.MODERN_TLS,
            val cipherSuites: String = "",
            val tlsVersions: String = "",
        )
    }

    /**
     * Equality covers both fields, so the same URL with a different md5 counts as a distinct
     * asset.
     */
    data class Asset(
        val url: String = "",
        val md5: String = "",
    )
}
