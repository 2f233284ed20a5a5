/*
 * Stores the `pref_gdpr_consent` flag in mmkv when the form closes without error and the config's
 * `updateGdpr` flag is set; `onDone` runs after every dismissal, error or not.
 */
package app.ui.flow

import app.App
import app.ui.MainActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormDismissListener(
    val activity: MainActivity,
    val onDone: () -> Unit
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError == null && App.appConfig.app.dialogs.umpConsent.updateGdpr) {
            activity.mmkv.encode("pref_gdpr_consent", true)
        }
        onDone()
    }
}
