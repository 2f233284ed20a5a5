/*
 * Runs one startup action chosen by mode. Modes 0 to 2 only write fixed values into the activity's
 * MMKV store. Any other mode reads the stored privacy consent and, when the agreement dialog is
 * enabled and consent is missing, fills the dialog from configured HTML and wires both buttons to
 * a SwitchFunction1 built around the ModuleProvider.CONFIG_DOWNLOAD_SUCCESS completion; otherwise
 * that completion runs at once.
 */
package app.ui.flow

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import ads.CompatUtils
import ads.ModuleProvider
import app.App
import app.ui.MainActivity

class ConsentDialogAction(private val activity: MainActivity, private val mode: Int) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> {
                activity.mmkv.encode("pref_vpn_connected_count", -1)
            }
            1 -> {
                activity.mmkv.encode("pref_current_version", 10718)
            }
            2 -> {
                activity.mmkv.encode("pref_current_version", 10718)
            }
            else -> {
                val onDone = ModuleProvider.CONFIG_DOWNLOAD_SUCCESS
                val consentAccepted = activity.mmkv.getBoolean("pref_privacy_consent", false)

                // Shows the agreement dialog until the privacy consent has been given.
                if (App.appConfig.app.dialogs.agreement.enabled && !consentAccepted) {
                    val ui = activity.uiController
                    val callback = SwitchFunction1(0, activity, onDone)
                    val dialog = ui.binding.agreementDialog
                    val html = App.appConfig.app.dialogs.agreement.html
                    dialog.messageText.text =
                        if (Build.VERSION.SDK_INT >= 24) CompatUtils.fromHtml(html) else Html.fromHtml(html)
                    // LinkMovementMethod makes links inside the HTML text respond to taps.
                    dialog.messageText.movementMethod = LinkMovementMethod.getInstance()
                    dialog.dialogRoot.visibility = View.VISIBLE
                    dialog.acceptButton.setOnClickListener(MultiClickListener(0, ui, callback))
                    dialog.cancelButton.setOnClickListener(ConsentClickListener(0, callback))
                } else {
                    // Consent already stored or the dialog disabled: the completion runs directly
                    // and no dialog is shown.
                    onDone()
                }
            }
        }
    }
}
