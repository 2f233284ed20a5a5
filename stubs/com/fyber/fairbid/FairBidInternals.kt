// Stand-in for the FairBid SDK's obfuscated internals whose callbacks PSA and PIA forward to.
package com.fyber.fairbid

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.mediation.NetworkResult

class c7_2 {
    companion object {
        @JvmStatic fun a(owner: c7_2?, future: SettableFuture?, result: NetworkResult?, error: Throwable?) {}
    }
}

class ff {
    companion object {
        @JvmStatic fun a(owner: ff?, value: String?): String? = null
    }
}

class k6_2 {
    companion object {
        @JvmStatic fun a(owner: k6_2?, display: AdDisplay?, result: DisplayResult?, error: Throwable?) {}
    }
}

class n0_2 {
    companion object {
        @JvmStatic fun a(owner: n0_2?, item: sh?, result: Boolean?, error: Throwable?) {}
    }
}

class r3_2 {
    companion object {
        @JvmStatic fun a(owner: r3_2?, item: m0?, result: Boolean?, error: Throwable?) {}
    }
}

class z3_2 {
    companion object {
        @JvmStatic fun a(owner: z3_2?, code: Int, value: String?) {}
        @JvmStatic fun a(owner: z3_2?, code: Int, impression: ImpressionData?) {}
    }
}

class ia_2

class m0

class sh
