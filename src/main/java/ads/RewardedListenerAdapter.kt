/*
 * Forwards FairBid rewarded callbacks to the same shared listener on FairBidInterstitialNetwork
 * with the REWARDED format. A completed video is turned into an AD_REWARDED_COMPLETED event on
 * EventBus.
 */
package ads

import app.dto.AdFormat
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.rewarded.RewardedListener
import app.core.AppEvent
import logging.Logger2

class RewardedListenerAdapter(val provider: FairBidInterstitialNetwork) : RewardedListener {
    override fun onShow(placementId: String, impressionData: ImpressionData) {}

    override fun onAvailable(placementId: String) {
        Logger2.info(FairBidInterstitialNetwork.TAG, "rewarded onAvailable $placementId ${FairBidInterstitialNetwork.state.code}")

        // The placement's estimated revenue is passed on as the loaded ad's value.
        val estimatedRevenue = FairBidInterstitialNetwork.getEstimatedRevenue(placementId)

        FairBidInterstitialNetwork.listener
            .onAdLoaded(provider, AdFormat.REWARDED, estimatedRevenue)
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        FairBidInterstitialNetwork.listener
            .onAdShowFailed(provider, AdFormat.REWARDED)
    }

    override fun onHide(placementId: String) {
        FairBidInterstitialNetwork.listener
            .onAdClosed(provider, AdFormat.REWARDED)
    }

    override fun onClick(placementId: String) {
    }

    override fun onRequestStart(placementId: String, requestId: String) {}

    /**
     * ||||| Reward Video Call Back Function |||||
     */
    override fun onCompletion(placementId: String, reward: Boolean) {
        // The reward flag is ignored: every completion dispatches the event.
        EventBus.dispatchEvent(AppEvent.AD_REWARDED_COMPLETED, 0L)
    }

    override fun onUnavailable(placementId: String) {
        // Unlike the interstitial adapter, this callback does no placement check, so any
        // unavailable rewarded placement reports a load failure. The listener is told before the
        // log line is written.
        FairBidInterstitialNetwork.listener
            .onAdLoadFailed(provider, AdFormat.REWARDED)

        Logger2.info(FairBidInterstitialNetwork.TAG, "rewarded onUnavailable $placementId ${FairBidInterstitialNetwork.state.code}")
    }
}
