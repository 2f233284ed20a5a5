/*
 * Entry point for confirmation dialogs. It runs the suspending DelayedDialog.show inside a
 * coroutine started through app.core.Launch.main, so callers that do not suspend can still request
 * a dialog.
 */
package app.ui2

import app.ui.MainActivity

object DialogHelper {

    val TAG: String = app.core.CodeNames.moduleName(app.core.CodeNames.UI_UTIL)

    fun showConfirmDialog(
        activity: MainActivity,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        colorHex: String,
        onConfirm: (Boolean) -> Any?
    ) {
        app.core.Launch.main(0L) {
            DelayedDialog(activity, title, message, positiveText, negativeText, onConfirm, colorHex).show()
        }
    }

}
