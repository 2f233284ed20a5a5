package ads

import app.dto.AdFormat
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.rewarded.RewardedListener
import app.core.AppEvent
import logging.Logger

class RewardedListenerAdapter(val provider: FairBidInterstitialNetwork) : RewardedListener {
    /**
     * Unlike the interstitial adapter, shows and clicks add no analytics parameter, and no load
     * time is recorded.
     */
    override fun onShow(placementId: String, impressionData: ImpressionData) {}

    override fun onAvailable(placementId: String) {
        Logger.info(FairBidInterstitialNetwork.TAG, "rewarded onAvailable $placementId ${FairBidInterstitialNetwork.instance.getState().label}")

        // The revenue estimate is passed on as the bid for this load.
        var estimatedRevenue = FairBidInterstitialNetwork.getEstimatedRevenue(placementId)

        FairBidInterstitialNetwork.instance.getListener()
            .onAdLoaded(provider, AdFormat.REWARDED, estimatedRevenue)
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        FairBidInterstitialNetwork.instance.getListener()
            .onAdShowFailed(provider, AdFormat.REWARDED)
    }

    override fun onHide(placementId: String) {
        FairBidInterstitialNetwork.instance.getListener()
            .onAdClosed(provider, AdFormat.REWARDED)
    }

    override fun onClick(placementId: String) {
    }

    override fun onRequestStart(placementId: String, requestId: String) {}

    /**
     * ||||| Reward Video Call Back Function |||||
     */
    override fun onCompletion(placementId: String, reward: Boolean) {
        // Dispatched whether reward is true or false.
        EventTracker.dispatchEvent(AppEvent.AD_REWARDED_COMPLETED, 0L)
    }

    override fun onUnavailable(placementId: String) {
        // There is no placement check here, so an unavailable event for any placement reports a
        // rewarded load failure.
        FairBidInterstitialNetwork.instance.getListener()
            .onAdLoadFailed(provider, AdFormat.REWARDED)

        Logger.info(FairBidInterstitialNetwork.TAG, "rewarded onUnavailable $placementId ${FairBidInterstitialNetwork.instance.getState().label}")
    }
}
