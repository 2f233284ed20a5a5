// Stand-in for the AppLovin mediation debugger's obfuscated dialog click handler.
package com.applovin.impl.mediation.debugger

import android.content.DialogInterface

class b_2 {
    companion object {
        @JvmStatic fun a(debugger: b_2?, dialog: DialogInterface?, which: Int) {}
    }
}
