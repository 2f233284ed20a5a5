package app.ui.flow

import android.content.Intent
import app.ui.MainActivity
import app.ui2.DeviceInfo2

/** Waits up to 3 s for the activity to resume, then launches the VPN permission request. */
suspend fun MainActivity.launchVpnPermission(intent: Intent) {
    // A timeout drops the launch; it is not retried.
    if (DeviceInfo2.waitForActivityResume(this, 3000L)) {
        vpnPermissionLauncher.launch(intent)
    }
}
