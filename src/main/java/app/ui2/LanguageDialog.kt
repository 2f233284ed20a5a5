/*
 * Shows a single-choice list of every Language once the activity has resumed, pre-selecting the
 * entry whose id matches current. A shared Ref.IntRef ties the listeners together: the list
 * listener writes the tapped index into it, and the positive-button dispatcher reads it to call
 * onSelected with Language.values()[index]. onDismiss is wrapped in a DismissListener registered
 * as the dialog's dismiss listener, and the cancel button uses a separate DismissClickListener.
 */
package app.ui2

import android.content.DialogInterface
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.core.Language
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.raxolvpn.R
import kotlin.jvm.internal.Ref

class LanguageDialog(
    private val activity: AppCompatActivity,
    private val current: Language,
    private val onSelected: (Language) -> Unit,
    private val onDismiss: () -> Unit
) {

    suspend fun show() {
        // If waitForActivityResume fails, nothing is shown and onDismiss never runs.
        if (DeviceInfo2.waitForActivityResume(activity, 3000L)) {
            val labels = ArrayList<String>()
            // The index starts at 0, so if no language id matches current, the first entry is
            // pre-selected.
            val selected = Ref.IntRef()
            for (i in Language.values().indices) {
                val lang = Language.values()[i]
                labels.add(lang.displayName)
                if (current.id == lang.id) selected.element = i
            }
            val dialog = MaterialAlertDialogBuilder(activity, R.style.AlertDialogCustom)
                .setTitle(activity.getString(R.string.language))
                .setSingleChoiceItems(labels.toTypedArray(), selected.element, DialogClickListener(selected, 0))
                .setPositiveButton(activity.getString(R.string.change_language), DialogClickDispatcher(
                    0, selected, onSelected))
                .setNegativeButton(activity.getString(R.string.cancel), DismissClickListener())
                .setOnDismissListener(DismissListener(onDismiss, 0))
                .create()
            dialog.show()
            // Styling follows show() because getButton needs the built dialog; any failure here
            // only skips the styling.
            try {
                dialog.window!!.decorView.layoutDirection = DeviceInfo2.layoutDirection(activity)
                val btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                btn.setBackgroundColor(ContextCompat.getColor(activity, R.color.rateUsBtn))
                btn.setTextColor(Color.WHITE)
            } catch (e: Exception) {
                // ignore
            }
        }
    }
}
