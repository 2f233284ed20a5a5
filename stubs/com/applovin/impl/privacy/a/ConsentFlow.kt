// Stand-in for AppLovin's obfuscated privacy consent flow: its dialog handlers, completion listener and result.
package com.applovin.impl.privacy.a

import android.content.DialogInterface
import android.net.Uri

class c_2 {
    companion object {
        @JvmStatic fun e(flow: c_2?, listener: c_2.a_2?, result: com.applovin.impl.privacy.a.a_2?) {}
        @JvmStatic fun g(flow: c_2?, uri: Uri?, dialog: DialogInterface?, which: Int) {}
        @JvmStatic fun c(uri: Uri?, dialog: DialogInterface?, which: Int) {}
    }

    interface a_2 {
        fun onFlowCompleted(result: com.applovin.impl.privacy.a.a_2?)
    }
}

class a_2
