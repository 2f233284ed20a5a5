// Stand-in for the HyBid SDK's HTTP client (its obfuscated pending-request callback) and pending request.
package net.pubnative.lite.sdk.network

class PNHttpClient {
    companion object {
        @JvmStatic fun a(request: PendingRequest?) {}
    }
}

class PendingRequest
