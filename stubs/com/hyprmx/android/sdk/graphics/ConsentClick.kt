// Stand-in for a HyprMX SDK obfuscated graphics helper whose click handler takes a callback.
package com.hyprmx.android.sdk.graphics

import android.view.View

class d_2 {
    companion object {
        @JvmStatic fun a(callback: Function1<*, *>?, view: View?) {}
    }
}
