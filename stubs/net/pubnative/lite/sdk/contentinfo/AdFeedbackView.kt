// Stand-in for the HyBid SDK's ad feedback view: its obfuscated callback.
package net.pubnative.lite.sdk.contentinfo

class AdFeedbackView {
    companion object {
        @JvmStatic fun a(view: AdFeedbackView?) {}
    }
}
