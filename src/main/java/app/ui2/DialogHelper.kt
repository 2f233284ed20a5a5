package app.ui2

import app.ui.MainActivity

object DialogHelper {

    val TAG: String = kotlin.jvm.internal.k_2.p(19)

    fun showConfirmDialog(
        activity: MainActivity,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        colorHex: String,
        onConfirm: (Boolean) -> Unit
    ) {
        // DelayedDialog.show() suspends, so it is called inside this block rather than directly.
        kotlin.jvm.internal.k_2.E(0L) {
            DelayedDialog(activity, title, message, positiveText, negativeText, onConfirm, colorHex).show()
        }
    }

}
