/*
 * Drives the consent step after a consent-info update. On success, the platform loads and shows
 * the form only if one is required, and `ConsentFormDismissListener` calls `onOk` once the form
 * closes.
 */
package app.ui.flow

import android.widget.Toast
import app.App
import app.ui.MainActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import me.drakeet.support.toast.ToastCompat

class ConsentInfoListener(
    val activity: MainActivity,
    val onOk: () -> Unit
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentFormDismissListener(activity, onOk)
        )
    }

    override fun onConsentInfoUpdateFailure(e: FormError) {
        if (App.appConfig.app.dialogs.umpConsent.skipError) {
            onOk()
        } else {
            val message = "Error ${e.message}"
            // Without `skipError`, `onOk` is not called here, so the flow does not continue past
            // the toast.
            ToastCompat.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
