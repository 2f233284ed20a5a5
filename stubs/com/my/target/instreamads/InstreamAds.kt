// Stand-in for myTarget's instream ads and the handlers their load results go to.
package com.my.target.instreamads

import com.my.target.a3_2
import com.my.target.m_2
import com.my.target.s2_2

class InstreamAd {
    companion object {
        fun a(ad: InstreamAd, result: s2_2?, error: m_2?) {}
    }
}

class InstreamAudioAd {
    companion object {
        fun a(ad: InstreamAudioAd, result: a3_2?, error: m_2?) {}
    }
}
