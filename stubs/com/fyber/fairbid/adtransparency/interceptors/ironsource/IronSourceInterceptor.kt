// Stand-in for the FairBid SDK's ironSource ad-transparency interceptor: the obfuscated callback PIA's kind 6 calls.
package com.fyber.fairbid.adtransparency.interceptors.ironsource

import android.webkit.WebView

class IronSourceInterceptor {
    companion object {
        @JvmStatic fun a(webView: WebView?, value: String?, code: Int) {}
    }
}
