package app.ui.flow

import app.App
import app.core.AppEvent
import app.ui.MainActivity
import ads.EventBus
import kotlinx.coroutines.delay

suspend fun MainActivity.restartVpn() {
    // Throws if App.appConfig is unset. The permission check is dispatched only after the configured
    // delay elapses.
    delay(App.appConfig.vpn.restartDelayMs.toLong())
    EventBus.dispatchEvent(AppEvent.PERMISSION_VPN_CHECK, 0L)
}
