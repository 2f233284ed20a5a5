// Stand-in for the FairBid SDK's ad-display lifecycle: the obfuscated callback PSA forwards to and the display result.
package com.fyber.fairbid.common.lifecycle

import com.fyber.fairbid.internal.ActivityProvider

class AdDisplay {
    companion object {
        @JvmStatic fun a(provider: ActivityProvider?, listener: ActivityProvider.a_2?, result: Boolean?, error: Throwable?) {}
    }
}

class DisplayResult
