// Stand-in for the HyBid SDK's request manager: its obfuscated request-created callback.
package net.pubnative.lite.sdk.api

import net.pubnative.lite.sdk.models.AdRequest

class RequestManager {
    companion object {
        @JvmStatic fun a(manager: RequestManager?, request: AdRequest?) {}
    }
}
