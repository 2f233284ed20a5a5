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
 * Maps broadcast messages (named by the "key" extra) to app events.
 */
class ActionReceiver(val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val stringExtra: String? = intent?.getStringExtra("key")
        // A missing "key" extra throws NullPointerException, and an unknown name throws
        // IllegalArgumentException. Unlisted messages are ignored.
        when (MessageType.valueOf(stringExtra!!)) {
            MessageType.MSG_STATE_RUNNING -> {
                // A missing "content" extra counts as false.
                if (intent!!.getBooleanExtra("content", false)) {
                    EventBus.dispatchEvent(AppEvent.UI_CONNECTED_TURBO, 0L)
                } else {
                    MainActivity.updateConnectionState(true)
                }
            }
            MessageType.MSG_STATE_NOT_RUNNING, MessageType.MSG_STATE_START_FAILURE, MessageType.MSG_STATE_STOP_SUCCESS -> {
                EventBus.dispatchEvent(AppEvent.VPN_DISCONNECTED, 0L)
            }
            MessageType.MSG_STATE_START_SUCCESS -> {
                EventBus.dispatchEvent(AppEvent.VPN_CONNECTED, 0L)
            }
            // Both lifecycle messages wait the configured antiCheat delayMs and need App.appConfig
            // set. Only the resume keeps the payload on the activity.
            MessageType.MSG_LIFECYCLE_ACTIVITY_PAUSED -> {
                DeviceInfo2.readIntentPayload(intent!!)
                TaskManager.schedule(
                    AppEvent.LIFE_CYCLE_ACTIVITY_PAUSED,
                    { if (!activity.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) EventBus.dispatchEvent(AppEvent.LIFE_CYCLE_ACTIVITY_PAUSED, 0L) },
                    App.appConfig.app.antiCheat.delayMs
                )
            }
            MessageType.MSG_LIFECYCLE_ACTIVITY_RESUMED -> {
                activity.pendingPayload = DeviceInfo2.readIntentPayload(intent!!)
                app.core.Launch.main(App.appConfig.app.antiCheat.delayMs) { activity.pendingPayload = null }
            }
            else -> {}
        }
    }

}
