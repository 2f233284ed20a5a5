package app.ui.flow

import androidx.core.app.ActivityCompat
import app.ui.MainActivity
import app.ui2.DeviceInfo2

/** Waits up to 3 s for the activity to resume, then asks for the notification permission. */
suspend fun MainActivity.requestNotificationPermission() {
    // If the activity does not resume within 3000 ms, no request is made. The request code comes
    // back in the activity's permission result callback.
    if (DeviceInfo2.waitForActivityResume(this, 3000L)) {
        ActivityCompat.requestPermissions(
            this@requestNotificationPermission,
            arrayOf("android.permission.POST_NOTIFICATIONS"),
            MainActivity.REQUEST_NOTIFICATION
        )
    }
}
