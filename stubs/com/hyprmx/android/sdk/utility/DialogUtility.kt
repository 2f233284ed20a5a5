// Stand-in for a HyprMX SDK obfuscated utility whose dialog click handler takes a callback.
package com.hyprmx.android.sdk.utility

import android.content.DialogInterface

class h_2 {
    companion object {
        @JvmStatic fun a(owner: h_2?, callback: Function0<*>?, dialog: DialogInterface?, which: Int) {}
    }
}
