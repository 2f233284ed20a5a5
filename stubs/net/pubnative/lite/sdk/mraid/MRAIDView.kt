// Stand-in for the HyBid SDK's MRAID view and its expand-failure listener.
package net.pubnative.lite.sdk.mraid

class MRAIDView {
    interface OnExpandCreativeFailListener {
        fun onExpandFailed()
    }
}
