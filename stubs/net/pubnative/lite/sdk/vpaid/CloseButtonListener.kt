// Stand-in for the HyBid SDK's VPAID close-button listener.
package net.pubnative.lite.sdk.vpaid

interface CloseButtonListener {
    fun onCloseButtonVisible()
}
