package app.dto

import ads.AdNetwork
import ads.FairBidInterstitialNetwork
import app.core.ConnectPhase

/**
 * The ad section of AppConfig. Like AppConfig, every property has a default, so Advertisement()
 * and Gson both build a complete section. The derived values below are functions or getters
 * without fields, so Gson neither writes nor reads them.
 */
data class Advertisement(
    val ping: Boolean = false,
    val margin: Int = 0,
    val splash: Splash = Splash(),
    val dtFairBid: AdNetworkConfig = AdNetworkConfig(),
) {
    val isRewardedEnabled: Boolean
        get() = networks().values.any { it.config.formats.rewarded.enabled }

    /**
     * The enabled networks by config key, each with the manager that drives its SDK.
     */
    fun networks(): Map<String, Network> {
        return linkedMapOf(
            "dtFairBid" to Network(FairBidInterstitialNetwork, dtFairBid),
        ).filterValues { it.config.enabled }
    }

    fun isInterstitialEnabled(phase: ConnectPhase): Boolean {
        return networks().values.any { it.config.formats.interstitial.getByState(phase).enabled }
    }

    // The phase's ad is to be shown through the Ad-profile slot.
    fun shouldChangeProfile(phase: ConnectPhase): Boolean {
        return networks().values.any { it.config.formats.interstitial.getByState(phase).changeProfile }
    }

    data class Splash(
        val useVpn: Boolean = true,
    )

    class Network(
        val manager: AdNetwork,
        val config: AdNetworkConfig,
    )

    /**
     * initDelayMs is in milliseconds. adLGPD and adGDPR left at NONE do not touch the SDK's consent.
     */
    data class AdNetworkConfig(
        val enabled: Boolean = true,
        val appKey: String = "",
        val initDelayMs: Long = 0,
        val initCallback: Boolean = true,
        val autoLoad: Boolean = false,
        val adId: Boolean = true,
        val userAChild: Boolean = false,
        val muted: Boolean = true,
        val adLGPD: SafeBool = SafeBool.NONE,
        val adGDPR: SafeBool = SafeBool.NONE,
        val skipErrors: SkipErrors = SkipErrors(),
        val formats: Formats = Formats(),
    )

    data class SkipErrors(
        val splash: Boolean = true,
        val connect: Boolean = true,
        val disconnect: Boolean = true,
    )

    data class Formats(
        val interstitial: Interstitials = Interstitials(),
        val rewarded: Rewarded = Rewarded(),
    )

    data class Interstitials(
        val beforeConnect: Interstitial = Interstitial(),
        val afterConnect: Interstitial = Interstitial(),
        val beforeDisconnect: Interstitial = Interstitial(),
    ) {
        fun list(): List<Interstitial> = listOf(beforeConnect, afterConnect, beforeDisconnect)

        fun getByState(phase: ConnectPhase): Interstitial {
            return when (phase) {
                ConnectPhase.BEFORE_CONNECT -> beforeConnect
                ConnectPhase.AFTER_CONNECT -> afterConnect
                ConnectPhase.BEFORE_DISCONNECT -> beforeDisconnect
            }
        }
    }

    /**
     * showDelayMs is in milliseconds; 0 or less shows at once.
     */
    data class Interstitial(
        val enabled: Boolean = true,
        val placement: String = "",
        val autoLoad: Boolean = false,
        val reinitialize: Boolean = false,
        val shouldClose: Boolean = false,
        val skipKeepAlive: Boolean = false,
        val onFailed: Boolean = false,
        val showDelayMs: Long = 0,
        val changeProfile: Boolean = false,
    )

    data class Rewarded(
        val enabled: Boolean = true,
        val placement: String = "",
        val autoLoad: Boolean = false,
        val shouldClose: Boolean = false,
    )
}
