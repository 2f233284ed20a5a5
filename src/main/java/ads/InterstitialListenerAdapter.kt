/*
 * Forwards FairBid interstitial callbacks to the shared listener on FairBidInterstitialNetwork,
 * tagging each with the provider given at construction and the INTERSTITIAL format. It adds
 * analytics parameters on the way. State is shared through members reached by the
 * FairBidInterstitialNetwork class name: onAvailable rewrites lastRequestTimeSec into load seconds
 * and onShow reads it, while state.code tags the load, failure and click params.
 */
package ads

import app.dto.AdFormat
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import app.core.AppEvent
import logging.Logger2

class InterstitialListenerAdapter(val provider: FairBidInterstitialNetwork) : InterstitialListener {
    override fun onShow(placementId: String, impressionData: ImpressionData) {
        AnalyticsDispatcher.addParam(AppEvent.AD_SHOWED, "loadSec", FairBidInterstitialNetwork.lastRequestTimeSec)

        FairBidInterstitialNetwork.listener
            .onAdShown(provider, AdFormat.INTERSTITIAL)
    }

    override fun onAvailable(placementId: String) {
        Logger2.info(FairBidInterstitialNetwork.TAG, "interstitial loaded $placementId ${FairBidInterstitialNetwork.state.code}")

        // Treats the field's prior value as a request start in milliseconds and overwrites it with
        // the whole seconds elapsed; a request started at 10,000 that becomes available at 14,700
        // gives 4.
        FairBidInterstitialNetwork.lastRequestTimeSec = (System.currentTimeMillis() - FairBidInterstitialNetwork.lastRequestTimeSec) / 1000

        AnalyticsDispatcher.addParam(AppEvent.AD_LOADED, "tag", FairBidInterstitialNetwork.state.code)

        // The placement's estimated revenue is passed on to the listener as the bid.
        val bid = FairBidInterstitialNetwork.getEstimatedRevenue(placementId)

        FairBidInterstitialNetwork.listener
            .onAdLoaded(provider, AdFormat.INTERSTITIAL, bid)
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        Logger2.warn(FairBidInterstitialNetwork.TAG, "interstitial showFailed $placementId ${FairBidInterstitialNetwork.state.code}")

        AnalyticsDispatcher.addParam(AppEvent.AD_SHOW_FAILED, "tag", FairBidInterstitialNetwork.state.code)

        FairBidInterstitialNetwork.listener
            .onAdShowFailed(provider, AdFormat.INTERSTITIAL)
    }

    override fun onHide(placementId: String) {
        FairBidInterstitialNetwork.listener
            .onAdClosed(provider, AdFormat.INTERSTITIAL)
    }

    override fun onUnavailable(placementId: String) {
        Logger2.warn(FairBidInterstitialNetwork.TAG, "${Thread.currentThread().name} interstitial loadFailed sourceId: ${FairBidInterstitialNetwork.adConfig.appKey} placement: ${FairBidInterstitialNetwork.interstitial.placement}")

        // The warning above is logged for every placement, but only the configured interstitial
        // placement goes on to record analytics and report a failure.
        if (placementId != FairBidInterstitialNetwork.interstitial.placement) {
            return
        }

        AnalyticsDispatcher.addParam(AppEvent.AD_LOAD_FAILED, "tag", FairBidInterstitialNetwork.state.code)

        // The ad counts as expired only when interstitial.onFailed is set and both autoLoad flags
        // are off; if either autoLoad flag is on, the failure is reported as an ordinary load
        // failure.
        val isExpired: Boolean = FairBidInterstitialNetwork.interstitial.onFailed
                && !FairBidInterstitialNetwork.adConfig.autoLoad
                && !FairBidInterstitialNetwork.interstitial.autoLoad

        if (isExpired) {
            FairBidInterstitialNetwork.listener
                .onAdExpired(provider, AdFormat.INTERSTITIAL)
        } else {
            FairBidInterstitialNetwork.listener
                .onAdLoadFailed(provider, AdFormat.INTERSTITIAL)
        }
    }

    override fun onRequestStart(placementId: String, requestId: String) {
    }

    override fun onClick(placementId: String) {
        AnalyticsDispatcher.addParam(AppEvent.AD_CLICKED, "tag", FairBidInterstitialNetwork.state.code)

        // Besides the analytics param, the click is broadcast on EventBus as AD_CLICKED with 0L.
        EventBus.dispatchEvent(AppEvent.AD_CLICKED, 0L)
    }
}
