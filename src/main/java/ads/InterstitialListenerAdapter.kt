package ads

import app.dto.AdFormat
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import app.core.AppEvent
import logging.Logger

class InterstitialListenerAdapter(val provider: FairBidInterstitialNetwork) : InterstitialListener {
    override fun onShow(placementId: String, impressionData: ImpressionData) {
        // Sends the value onAvailable left in lastRequestTimeSec, which is the load time in
        // seconds.
        AnalyticsDispatcher.addParam(AppEvent.AD_SHOWED, "loadSec", FairBidInterstitialNetwork.lastRequestTimeSec)

        FairBidInterstitialNetwork.instance.getListener()
            .onAdShown(provider, AdFormat.INTERSTITIAL)
    }

    override fun onAvailable(placementId: String) {
        Logger.info(FairBidInterstitialNetwork.TAG, "interstitial loaded $placementId ${FairBidInterstitialNetwork.instance.getState().label}")

        // Before this line the field must hold the request start in milliseconds. It is
        // overwritten with elapsed whole seconds, so a start of 10000 and a current time of 13500
        // give 3.
        FairBidInterstitialNetwork.lastRequestTimeSec = (System.currentTimeMillis() - FairBidInterstitialNetwork.lastRequestTimeSec) / 1000

        AnalyticsDispatcher.addParam(AppEvent.AD_LOADED, "tag", FairBidInterstitialNetwork.instance.getState().label)

        val bid = FairBidInterstitialNetwork.getEstimatedRevenue(placementId)

        FairBidInterstitialNetwork.instance.getListener()
            .onAdLoaded(provider, AdFormat.INTERSTITIAL, bid)
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        Logger.warn(FairBidInterstitialNetwork.TAG, "interstitial showFailed $placementId ${FairBidInterstitialNetwork.instance.getState().label}")

        AnalyticsDispatcher.addParam(AppEvent.AD_SHOW_FAILED, "tag", FairBidInterstitialNetwork.instance.getState().label)

        FairBidInterstitialNetwork.instance.getListener()
            .onAdShowFailed(provider, AdFormat.INTERSTITIAL)
    }

    override fun onHide(placementId: String) {
        FairBidInterstitialNetwork.instance.getListener()
            .onAdClosed(provider, AdFormat.INTERSTITIAL)
    }

    override fun onUnavailable(placementId: String) {
        // This is logged before the placement check, so failures for other placements are still
        // logged but never reported.
        Logger.warn(FairBidInterstitialNetwork.TAG, "${Thread.currentThread().name} interstitial loadFailed sourceId: ${FairBidInterstitialNetwork.instance.getAdConfig().appKey} placement: ${FairBidInterstitialNetwork.instance.getInterstitial().placement}")

        if (placementId != FairBidInterstitialNetwork.instance.getInterstitial().placement) {
            return
        }

        AnalyticsDispatcher.addParam(AppEvent.AD_LOAD_FAILED, "tag", FairBidInterstitialNetwork.instance.getState().label)

        // With onFailed set and auto-load off in both the ad config and the interstitial, the
        // failure is reported as an expiry instead of a load failure.
        val isExpired: Boolean = FairBidInterstitialNetwork.instance.getInterstitial().onFailed
                && !FairBidInterstitialNetwork.instance.getAdConfig().autoLoad
                && !FairBidInterstitialNetwork.instance.getInterstitial().autoLoad

        if (isExpired) {
            FairBidInterstitialNetwork.instance.getListener()
                .onAdExpired(provider, AdFormat.INTERSTITIAL)
        } else {
            FairBidInterstitialNetwork.instance.getListener()
                .onAdLoadFailed(provider, AdFormat.INTERSTITIAL)
        }
    }

    override fun onRequestStart(placementId: String, requestId: String) {
    }

    override fun onClick(placementId: String) {
        // Attaches the current state label as tag to the click event dispatched below.
        AnalyticsDispatcher.addParam(AppEvent.AD_CLICKED, "tag", FairBidInterstitialNetwork.instance.getState().label)

        EventTracker.dispatchEvent(AppEvent.AD_CLICKED, 0L)
    }
}
