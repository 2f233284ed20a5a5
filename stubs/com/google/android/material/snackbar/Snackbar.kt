// Stand-in for Material's Snackbar: the obfuscated action-click handler MultiClickListener forwards to.
package com.google.android.material.snackbar

import android.view.View

class Snackbar {
    companion object {
        @JvmStatic fun a(snackbar: Snackbar?, listener: View.OnClickListener?, view: View?) {}
    }
}
