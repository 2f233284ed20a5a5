// Stand-in for the Vungle SDK's banner and native ads: their obfuscated impression handlers.
package com.vungle.ads

import android.view.View

class BannerAd {
    companion object {
        @JvmStatic fun e(banner: BannerView?, view: View?) {}
    }
}

class NativeAd {
    companion object {
        @JvmStatic fun e(ad: NativeAd?, view: View?) {}
    }
}

class BannerView
