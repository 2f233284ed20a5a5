// Stand-in for AppLovin exoplayer2's obfuscated DRM event dispatcher that PIA's kind 1 calls.
package com.applovin.exoplayer2.d

class g_2 {
    class a_2 {
        companion object {
            @JvmStatic fun b(dispatcher: g_2.a_2?, listener: g_2?, value: Int) {}
        }
    }
}
