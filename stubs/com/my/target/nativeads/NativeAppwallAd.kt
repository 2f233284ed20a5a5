// Stand-in for myTarget's native appwall ad and the handler its load result goes to.
package com.my.target.nativeads

import com.my.target.b7_2
import com.my.target.m_2

class NativeAppwallAd {
    companion object {
        fun a(ad: NativeAppwallAd, result: b7_2?, error: m_2?) {}
    }
}
