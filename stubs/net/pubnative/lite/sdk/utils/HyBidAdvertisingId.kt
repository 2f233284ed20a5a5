// Stand-in for the HyBid SDK's advertising-id fetcher and its listener.
package net.pubnative.lite.sdk.utils

class HyBidAdvertisingId {
    interface Listener {
        fun onHyBidAdvertisingIdFinish(advertisingId: String?, limitTracking: Boolean?)
    }
}
