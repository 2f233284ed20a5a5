// Stand-in for the myTracker SDK's obfuscated internals: a comparator, a list callback and the targets DispatchRunnable/DispatchCallback call.
package com.my.tracker.obfuscated

import android.net.wifi.ScanResult

class l_2 {
    companion object {
        @JvmStatic fun b(first: ScanResult?, second: ScanResult?): Int = 0
    }
}

class m_2 {
    interface b {
        fun a(list: List<*>?)
    }
}

class q0 {
    fun b(list: List<*>?) {}
}

class v_2 {
    fun a() {}
}

class x_2 {
    companion object {
        @JvmStatic fun a(owner: x_2?) {}
    }
}
