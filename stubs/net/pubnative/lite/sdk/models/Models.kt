// Stand-in for the HyBid SDK's ad request and its factory callback.
package net.pubnative.lite.sdk.models

class AdRequest

class AdRequestFactory {
    interface Callback {
        fun onRequestCreated(request: AdRequest?)
    }
}
