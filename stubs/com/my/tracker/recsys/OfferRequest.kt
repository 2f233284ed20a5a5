// Stand-in for the myTracker SDK's recommendation offer request: its obfuscated callback.
package com.my.tracker.recsys

class OfferRequest {
    companion object {
        @JvmStatic fun c(request: OfferRequest?) {}
    }
}
