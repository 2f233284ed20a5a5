// Stand-in for the HyBid SDK's closeable container and its close listener.
package net.pubnative.lite.sdk.views

class CloseableContainer {
    interface OnCloseListener {
        fun onClose()
    }
}
