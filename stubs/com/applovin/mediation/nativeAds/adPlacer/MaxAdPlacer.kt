// Stand-in for AppLovin MAX's native ad placer: the obfuscated callback PIA's kind 5 calls.
package com.applovin.mediation.nativeAds.adPlacer

class MaxAdPlacer {
    companion object {
        @JvmStatic fun c(placer: MaxAdPlacer?, position: Int, positions: Collection<*>?) {}
    }
}
