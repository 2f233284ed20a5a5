/*
 * Adapts the FairBid SDK to AdNetwork as a singleton. initialize applies consent, muting,
 * auto-request and app-id settings from the dtFairBid config and then starts the SDK. setListeners
 * routes SDK callbacks through adapters that receive this object. The load and show methods call
 * the SDK's static Interstitial and Rewarded APIs by placement. The current interstitial config
 * comes from setState for a connect phase and can be switched by findAvailableInterstitial, so
 * setState has to run before initialize and the getters that read interstitial.
 */
package ads

import app.App
import app.dto.AdFormat
import app.dto.Advertisement
import app.dto.SafeBool
import com.fyber.FairBid
import com.fyber.fairbid.ads.Banner
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.user.UserInfo
import app.core.ConnectPhase
import kotlin.math.roundToInt
import logging.Logger2

object FairBidInterstitialNetwork : AdNetwork() {
    val TAG = app.core.CodeNames.moduleName(app.core.CodeNames.DTFAIRBID)

    val adConfig: Advertisement.AdNetworkConfig
        get() = App.appConfig.advertisement.dtFairBid

    var lastRequestTimeSec = 0L

    override fun initialize() {
        // The observer only logs the start result, whether the start is reported by the SDK
        // callback or assumed.
        val observer: (Boolean) -> Unit = { started ->
            Logger2.info(TAG, "started: $started")
        }
        // Skips all setup when the SDK is already running, unless the current phase's interstitial
        // asks to reinitialize.
        if (FairBid.hasStarted() && !interstitial.reinitialize) {
            observer(true)
            return
        }
        val startDelay = adConfig.initDelayMs

        // Auto-requesting is turned off per placement before the SDK starts, for every configured
        // interstitial whose autoLoad is false.
        for (ad in adConfig.formats.interstitial.list()) {
            if (!ad.autoLoad) {
                Interstitial.disableAutoRequesting(ad.placement)
            }
        }
        if (!adConfig.formats.rewarded.autoLoad) {
            Rewarded.disableAutoRequesting(adConfig.formats.rewarded.placement)
        }

        // LGPD consent is sent only when the config gives an explicit value; NONE leaves it unset.
        if (adConfig.adLGPD != SafeBool.NONE) {
            UserInfo.setLgpdConsent(adConfig.adLGPD == SafeBool.ENABLED, App.currentActivity!!)
        }
        // With NONE in the config, a stored preference can only grant GDPR consent and never sends
        // a denial.
        if (adConfig.adGDPR == SafeBool.NONE) {
            if (AppConfigStore.prefs().getBoolean("pref_gdpr_consent", false)) {
                UserInfo.setGdprConsent(true, App.currentActivity!!)
            }
        } else {
            UserInfo.setGdprConsent(adConfig.adGDPR == SafeBool.ENABLED, App.currentActivity!!)
        }
        FairBid.Settings.setMuted(adConfig.muted)

        val configurator = FairBid.configureForAppId(adConfig.appKey)
        // With initCallback, the observer runs from the SDK start listener through
        // DelayedCallback; otherwise it is called after start, as shown below.
        if (adConfig.initCallback) {
            val callback = DelayedCallback(startDelay, observer)
            configurator.withFairBidListener(MediationStartListener(callback))
        }
        if (!adConfig.autoLoad) {
            configurator.disableAutoRequesting()
        }
        if (!adConfig.adId) {
            configurator.disableAdvertisingId()
        }
        configurator.setUserAChild(adConfig.userAChild)
        configurator.start(App.currentActivity!!)

        if (!adConfig.initCallback) {
            // For example, an initDelayMs of 1500 reports the start 1.5 seconds after start was
            // called, on the main thread.
            if (startDelay > 0) {
                app.core.Launch.main(startDelay) {
                    observer(true)
                }
            } else {
                observer(true)
            }
        }
    }

    override fun setListeners() {
        Interstitial.setInterstitialListener(InterstitialListenerAdapter(this))
        Rewarded.setRewardedListener(RewardedListenerAdapter(this))
        Banner.setBannerListener(BannerAdListener())
    }

    override fun isAvailable(): Boolean {
        return Interstitial.isAvailable(adConfig.formats.interstitial.beforeConnect.placement)
    }

    /**
     * When no rewarded ad is ready, this only starts a request, so a call may show nothing.
     */
    override fun show() {
        val placement = adConfig.formats.rewarded.placement
        if (Rewarded.isAvailable(placement)) {
            Rewarded.show(placement, App.currentActivity)
        } else {
            Rewarded.request(placement)
        }
    }

    override fun skipSplashErrors(): Boolean {
        return adConfig.skipErrors.splash
    }

    override fun skipConnectErrors(): Boolean {
        return adConfig.skipErrors.connect
    }

    override fun skipDisconnectErrors(): Boolean {
        return adConfig.skipErrors.disconnect
    }

    override fun shouldCloseInterstitial(): Boolean {
        return interstitial.shouldClose
    }

    override fun shouldCloseRewarded(): Boolean {
        return adConfig.formats.rewarded.shouldClose
    }

    override fun skipKeepAlive(): Boolean {
        return interstitial.skipKeepAlive
    }

    override fun showInterstitial() {
        // Returns quietly when no placement is ready, and may switch the current interstitial as a
        // side effect.
        val placement = findAvailableInterstitial() ?: return
        Interstitial.show(placement, App.currentActivity)
    }

    override fun showRewarded() {
        // Unlike show, this does not request an ad when none is ready.
        if (Rewarded.isAvailable(adConfig.formats.rewarded.placement)) {
            Rewarded.show(adConfig.formats.rewarded.placement, App.currentActivity)
        }
    }

    override fun loadInterstitial() {
        // Holds the request start in ms; onAvailable turns it into the load time in seconds.
        lastRequestTimeSec = System.currentTimeMillis()
        Interstitial.request(interstitial.placement)
    }

    override fun loadRewarded() {
        Rewarded.request(adConfig.formats.rewarded.placement)
    }

    override fun setState(state: ConnectPhase) {
        this.state = state
        // shouldCloseInterstitial, skipKeepAlive and loadInterstitial all use the phase config
        // chosen here.
        interstitial = adConfig.formats.interstitial.getByState(state)
    }

    fun getEstimatedRevenue(placementId: String): Int {
        // Revenue is reported only when the interstitial store holds more than one network entry.
        if (InterstitialManager.store.getStore(AdFormat.INTERSTITIAL).size <= 1) return 0

        // The payout is scaled by 1000 and rounded, so 0.0042 becomes 4.
        return (Interstitial.getImpressionData(placementId).netPayout * 1000).roundToInt()
    }

    // Picks the first configured interstitial that is ready and makes it the current one
    fun findAvailableInterstitial(): String? {
        // Config list order sets the priority, and the first ready placement wins.
        for (ad in adConfig.formats.interstitial.list()) {
            if (Interstitial.isAvailable(ad.placement)) {
                interstitial = ad
                return ad.placement
            }
        }
        return null
    }
}
