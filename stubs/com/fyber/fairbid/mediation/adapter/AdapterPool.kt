// Stand-in for the FairBid SDK's adapter pool: the obfuscated callback PSA forwards to.
package com.fyber.fairbid.mediation.adapter

import com.fyber.fairbid.mediation.abstr.NetworkAdapter

class AdapterPool {
    companion object {
        @JvmStatic fun a(pool: AdapterPool?, adapter: NetworkAdapter?, result: Boolean?, error: Throwable?) {}
    }
}
