// Stand-in for the AppLovin mediation debugger UI's obfuscated dialog dismiss handler.
package com.applovin.impl.mediation.debugger.ui.a

import android.content.DialogInterface

class a_2 {
    companion object {
        @JvmStatic fun c(screen: a_2?, dialog: DialogInterface?) {}
    }
}
