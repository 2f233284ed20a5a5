/*
 * Shows a two-button confirmation dialog after waiting at most 3000 ms for the activity to resume.
 * Both buttons reach onConfirm through ConfirmClickListener, distinguished by the codes 0 for
 * positive and 1 for negative. show suspends, so it must run in a coroutine.
 */
package app.ui2

import android.content.DialogInterface
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.raxolvpn.R

class DelayedDialog(
    private val activity: AppCompatActivity,
    private val title: String,
    private val message: String,
    private val positiveText: String,
    private val negativeText: String,
    private val onConfirm: (Boolean) -> Any?,
    private val colorHex: String
) {

    suspend fun show() {
        // If waitForActivityResume returns false, nothing is shown and onConfirm is never called.
        if (DeviceInfo2.waitForActivityResume(activity, 3000L)) {
            val dialog = MaterialAlertDialogBuilder(activity, R.style.AlertDialogCustom)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, ConfirmClickListener(0, onConfirm))
                .setNegativeButton(negativeText, ConfirmClickListener(1, onConfirm))
                .show()
            // getButton only returns the dialog's buttons once show() has built them, so styling
            // must come after it.
            applyButtonStyle(dialog)
        }
    }

    private fun applyButtonStyle(dialog: AlertDialog) {
        try {
            dialog.window!!.decorView.layoutDirection = DeviceInfo2.layoutDirection(activity)
            val btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // parseColor throws on a malformed colorHex; the catch then leaves the default button
            // look.
            btn.setBackgroundColor(Color.parseColor(colorHex))
            btn.setTextColor(Color.WHITE)
        } catch (e: Exception) {
            // ignore
        }
    }
}
