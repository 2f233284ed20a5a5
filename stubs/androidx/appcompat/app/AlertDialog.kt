// Stand-in for androidx.appcompat's AlertDialog: it holds a framework AlertDialog, which really shows.
package androidx.appcompat.app

import android.view.Window
import android.widget.Button

class AlertDialog internal constructor(private val dialog: android.app.AlertDialog) {
    val window: Window?
        get() = dialog.window

    fun show() {
        dialog.show()
    }

    fun getButton(whichButton: Int): Button = dialog.getButton(whichButton)
}
