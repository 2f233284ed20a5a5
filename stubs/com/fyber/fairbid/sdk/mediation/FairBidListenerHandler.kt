// Stand-in for the FairBid SDK's listener handler: the obfuscated callback PIA's kind 7 calls.
package com.fyber.fairbid.sdk.mediation

import com.fyber.fairbid.ads.FairBidListener

class FairBidListenerHandler {
    companion object {
        @JvmStatic fun a(listener: FairBidListener?, message: String?, code: Int) {}
    }
}
