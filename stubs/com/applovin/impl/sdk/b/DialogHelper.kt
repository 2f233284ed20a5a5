// Stand-in for an AppLovin SDK obfuscated dialog helper whose click handler runs a Runnable.
package com.applovin.impl.sdk.b

import android.content.DialogInterface

class b {
    companion object {
        @JvmStatic fun f(action: Runnable?, dialog: DialogInterface?, which: Int) {}
    }
}
