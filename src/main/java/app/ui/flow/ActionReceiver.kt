package app.ui.flow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.App
import app.core.AppEvent
import app.core.MessageType
import app.ui.MainActivity
import app.ui2.DeviceInfo2
import ads.EventBus
import ads.TaskManager

/**
 * Maps broadcast messages (by the ordinal of the "key" extra) to app events.
 */
class ActionReceiver(val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val stringExtra: String? = intent?.getStringExtra("key")
        // A missing "key" extra throws NullPointerException, and an unknown name throws
        // IllegalArgumentException. Cases are enum ordinals, so reordering MessageType changes the
        // routing. Unlisted ordinals are ignored.
        when (MessageType.valueOf(stringExtra!!).ordinal) {
            1 -> {
                // A missing "content" extra counts as false.
                if (intent!!.getBooleanExtra("content", false)) {
                    EventBus.dispatchEvent(AppEvent.UI_CONNECTED_TURBO, 0L)
                } else {
                    MainActivity.updateConnectionState(true)
                }
            }
            2, 6, 8 -> {
                EventBus.dispatchEvent(AppEvent.VPN_DISCONNECTED, 0L)
            }
            5 -> {
                EventBus.dispatchEvent(AppEvent.VPN_CONNECTED, 0L)
            }
            // Both 13 and 14 wait the configured antiCheat delayMs and need App.appConfig set. Only
            // 14 keeps the payload on the activity.
            13 -> {
                DeviceInfo2.readIntentPayload(intent!!)
                TaskManager.schedule(
                    AppEvent.LIFE_CYCLE_ACTIVITY_PAUSED,
                    { if (!activity.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) EventBus.dispatchEvent(AppEvent.LIFE_CYCLE_ACTIVITY_PAUSED, 0L) },
                    App.appConfig.app.antiCheat.delayMs
                )
            }
            14 -> {
                activity.pendingPayload = DeviceInfo2.readIntentPayload(intent!!)
                app.core.Launch.main(App.appConfig.app.antiCheat.delayMs) { activity.pendingPayload = null }
            }
        }
    }

}
