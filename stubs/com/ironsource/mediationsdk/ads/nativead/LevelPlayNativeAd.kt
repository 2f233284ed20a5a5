// Stand-in for the ironSource LevelPlay native ad: the obfuscated load-failure callback.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.logger.IronSourceError

class LevelPlayNativeAd {
    companion object {
        @JvmStatic fun b(ad: LevelPlayNativeAd?, error: IronSourceError?) {}
    }
}
