// Stand-in for AppLovin exoplayer2's obfuscated listener set, its event callbacks and flag set.
package com.applovin.exoplayer2.l

import java.util.concurrent.CopyOnWriteArraySet

class p_2 {
    companion object {
        @JvmStatic fun b(listeners: CopyOnWriteArraySet<*>?, flag: Int, event: p_2.a_2?) {}
    }

    interface a_2 {
        fun invoke(listener: Any?)
    }

    interface b {
        fun invoke(listener: Any?, flags: m_2?)
    }
}

class m_2
