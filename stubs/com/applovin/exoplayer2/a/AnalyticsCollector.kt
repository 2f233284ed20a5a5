// Stand-in for AppLovin exoplayer2's obfuscated analytics collector and its listener, whose event callbacks PSA forwards to.
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.an

class a_2 {
    companion object {
        @JvmStatic fun v(time: b.a_2?, event: an.a_2?, listener: b?) {}
        @JvmStatic fun g0(time: b.a_2?, event: ak?, listener: b?) {}
        @JvmStatic fun W(time: b.a_2?, event: ac?, listener: b?) {}
        @JvmStatic fun d0(time: b.a_2?, event: com.applovin.exoplayer2.g.a_2?, listener: b?) {}
        @JvmStatic fun k(time: b.a_2?, event: am?, listener: b?) {}
        @JvmStatic fun w(time: b.a_2?, event: com.applovin.exoplayer2.m.o?, listener: b?) {}
        @JvmStatic fun h0(time: b.a_2?, event: com.applovin.exoplayer2.h.m_2?, listener: b?) {}
        @JvmStatic fun N(collector: a_2?, player: an?, listener: b?, flags: com.applovin.exoplayer2.l.m_2?) {}
    }
}

interface b {
    class a_2
}
