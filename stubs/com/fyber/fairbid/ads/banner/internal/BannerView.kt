// Stand-in for the FairBid SDK's internal banner view: the obfuscated size-change handler PSA forwards to.
package com.fyber.fairbid.ads.banner.internal

import android.view.View

class BannerView {
    companion object {
        @JvmStatic fun a(banner: BannerView?, view: View?, width: Int, height: Int) {}
    }
}
