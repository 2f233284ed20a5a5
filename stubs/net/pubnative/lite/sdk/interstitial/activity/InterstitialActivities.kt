// Stand-in for the HyBid SDK's interstitial activities: the calls DispatchCallback and DispatchRunnable make on them.
package net.pubnative.lite.sdk.interstitial.activity

class HyBidInterstitialActivity {
    fun dismiss() {}
}

class MraidInterstitialActivity {
    fun handleBackClickability() {}
}

class VastInterstitialActivity {
    companion object {
        @JvmStatic fun b(activity: VastInterstitialActivity?) {}
        @JvmStatic fun c(activity: VastInterstitialActivity?) {}
    }
}
