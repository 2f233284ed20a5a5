// Stand-in for the HyprMX SDK's obfuscated JS alert dialog: its click and dismiss handlers.
package com.hyprmx.android.sdk.jsAlertDialog

import android.content.DialogInterface

class f {
    companion object {
        @JvmStatic fun a(alert: f?, value: String?, dialog: DialogInterface?, which: Int) {}
        @JvmStatic fun a(alert: f?, dialog: DialogInterface?) {}
    }
}
