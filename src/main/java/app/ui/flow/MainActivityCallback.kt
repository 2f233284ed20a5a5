/*
 * Routes the main screen's callbacks through one function object whose integer mode picks the
 * handler. Mode 0 stores a positive GDPR consent, mode 1 saves a chosen language and restarts the
 * activity, mode 2 replaces the stored server configs with a fetched response, and any other mode
 * treats the argument as an AppEvent. The event branch is a state machine built on EventBus:
 * handlers dispatch further events, some after a delay, and read follow-ups registered earlier
 * with linkEvents through popNextEvent. The order in which those links are registered therefore
 * decides what happens after each event. State is shared through App.appConfig, the activity's
 * mmkv store, AppConfigStore and EventBus, and new instances are created with a fixed mode
 * wherever a callback is needed.
 */
package app.ui.flow

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.view.View
import android.widget.Toast
import app.App
import app.config.ConfigFetcher
import app.config.ConfigResponse
import app.config.PingCoroutine
import app.core.ConnectPhase
import app.core.AppEvent
import app.core.Language
import app.core.MessageType
import app.dto.AppConfig
import app.ui.MainActivity
import app.ui2.BroadcastSender
import app.ui2.DeviceInfo2
import app.ui2.DialogHelper
import app.ui2.LanguageDialog
import ads.AnalyticsDispatcher
import ads.AppConfigStore
import ads.AssetDownloader
import ads.CheckerRunner
import ads.EventBus
import ads.DISCONNECT_HANDLER
import ads.InterstitialManager
import ads.ModuleProvider
import ads.TaskManager
import com.raxolvpn.R
import logging.Logger2
import me.drakeet.support.toast.ToastCompat
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements the one-argument function type so an instance can be handed to any API that wants an
 * (Any?) -> Unit listener. The mode is fixed at construction and p1 is cast to the type that mode
 * expects, so a mismatched argument throws ClassCastException.
 */
class MainActivityCallback(
    val activity: MainActivity,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Only a true answer is written; a false answer leaves whatever was stored before
                // under pref_gdpr_consent untouched.
                val consent = p1 as Boolean
                if (consent) activity.mmkv.encode("pref_gdpr_consent", consent)
            }
            1 -> {
                val lang = p1 as Language
                // The id is saved before finish, and the activity is restarted with its own
                // launching intent so the new language is read when it is created again.
                activity.mmkv.encode("pref_language", lang.id)
                activity.finish()
                activity.startActivity(activity.intent)
            }
            2 -> {
                val resp = p1 as ConfigResponse
                val apps = resp.appConfigs
                val xrays = resp.xrayConfigs
                // 1. Clear existing stored configs
                var index = 0
                // Stored slots are scanned from index 0 and the loop stops at the first missing
                // pref_config_app key, so it relies on contiguous indices: with slots 0, 1 and 2
                // stored it removes all three and stops at 3. The xray entry of each slot is
                // removed under the same index.
                while (true) {
                    val prefs = AppConfigStore.prefs()
                    if (!prefs.containsKey("pref_config_app$index")) break
                    AppConfigStore.prefs().remove("pref_config_app$index")
                    AppConfigStore.prefs().remove("pref_config_xray$index")
                    index++
                }

                // 2. Store all received configs
                for (i in 0 until apps.size) {
                    // App and xray configs are paired by index, so xrayConfigs is read at every
                    // index of appConfigs; because the clearing loop runs first, no slot from an
                    // older and longer response survives past the new list.
                    AppConfigStore.prefs().encode("pref_config_app$i", apps[i])
                    AppConfigStore.prefs().encode("pref_config_xray$i", xrays[i])
                }
                // Slot 0 becomes the selected config after every refresh, whatever was selected
                // before.
                AppConfigStore.selectConfig(0)
                // ConsentDialogAction in mode 3 continues the flow after consent. With the async
                // umpConsent setting, consent is requested with a no-op callback and the flow
                // resumes at once; otherwise resuming is wrapped in SwitchFunction0 and handed to
                // requestConsent, so it continues from that callback instead of immediately.
                val resume = ConsentDialogAction(activity, 3)
                if (App.appConfig.app.dialogs.umpConsent.async) {
                    activity.requestConsent(ModuleProvider.NOOP_FIVE)
                    resume.invoke()
                } else {
                    activity.requestConsent(SwitchFunction0(resume, 0))
                }
            }
            else -> {
                // Every mode other than 0, 1 and 2 comes here, so p1 must be an AppEvent; events
                // not matched below fall into the empty else branch.
                val event = p1 as AppEvent
                when (event) {
                    AppEvent.IDLE -> MainActivity.enableConnectTap(activity)
                    // Linking ACTIVITY_RESUME to UI_LOADING_NO_PROGRESS here lets the next resume
                    // start the loading sequence when it reads its follow-up below.
                    AppEvent.ACTIVITY_CREATE -> EventBus.linkEvents(AppEvent.ACTIVITY_RESUME, AppEvent.UI_LOADING_NO_PROGRESS)
                    AppEvent.ACTIVITY_RESUME -> {
                        // The service registration is skipped when isBlockedBy(UI_DISCONNECTING,
                        // BTN_CONNECT_CLICKED) holds; VPN_CONNECTED uses the same pair in the
                        // opposite sense to decide on the second keep-alive.
                        if (!EventBus.isBlockedBy(AppEvent.UI_DISCONNECTING, AppEvent.BTN_CONNECT_CLICKED)) {
                            BroadcastSender.sendToService(activity.application, MessageType.MSG_REGISTER_CLIENT, "")
                        }
                        // The follow-up linked at creation starts the chain
                        // UI_LOADING_NO_PROGRESS, notification check, then UI_LOADING. It is not
                        // dispatched when either connected-screen event is blocked by
                        // VPN_DISCONNECTED, which keeps the loading screen from replacing a
                        // connected UI.
                        val nextEvent = EventBus.popNextEvent(event)
                        if (nextEvent == AppEvent.UI_LOADING_NO_PROGRESS) {
                            if (EventBus.isBlockedBy(AppEvent.UI_CONNECTED, AppEvent.VPN_DISCONNECTED) ||
                                EventBus.isBlockedBy(AppEvent.UI_CONNECTED_TURBO, AppEvent.VPN_DISCONNECTED)
                            ) {
                                return
                            }
                            EventBus.dispatchEvent(nextEvent, 0L)
                        }
                    }
                    AppEvent.ACTIVITY_PAUSE -> {}
                    AppEvent.VPN_CONNECT -> {
                        // The service itself is started on the main thread through Launch.main.
                        VpnService.prepare(activity)
                        app.core.Launch.main { MainActivity.startVpnService(activity) }
                    }
                    AppEvent.VPN_CONNECTED -> {
                        // The first keep-alive goes out on every connect. The ping runs at once
                        // only when pinging is enabled and not tied to ads; with
                        // advertisement.ping set, the ping waits for an AD_LOAD follow-up below.
                        EventBus.dispatchEvent(AppEvent.VPN_KEEP_ALIVE_1, 0L)
                        val enabled = App.appConfig.ping.enabled
                        if (enabled && !App.appConfig.advertisement.ping) {
                            EventBus.dispatchEvent(AppEvent.VPN_PING, 0L)
                        }
                        if (EventBus.isBlockedBy(AppEvent.UI_DISCONNECTING, AppEvent.BTN_CONNECT_CLICKED)) {
                            EventBus.dispatchEvent(AppEvent.VPN_KEEP_ALIVE_2, 0L)
                        }
                        // The follow-up comes from earlier links. For example, a connect click in
                        // the Ad profile links VPN_CONNECTED to AD_LOAD, so after connecting
                        // either a ping starts (advertisement.ping) or the interstitial is loaded
                        // directly. In the ping case VPN_PING_SUCCESS later loads the
                        // interstitial, so the ad waits for a working connection.
                        val nextEvent = EventBus.popNextEvent(event)
                        if (nextEvent == AppEvent.IDLE) {
                            MainActivity.setIdleState()
                        } else if (nextEvent == AppEvent.AD_LOAD) {
                            if (App.appConfig.advertisement.ping) {
                                EventBus.dispatchEvent(AppEvent.VPN_PING, 0L)
                            } else {
                                MainActivity.loadInterstitial()
                            }
                        } else if (nextEvent == AppEvent.UI_CONNECTED) {
                            MainActivity.showConnectedState(true)
                        }
                    }
                    AppEvent.VPN_CONNECT_FAILED -> MainActivity.enableConnectTap(activity)
                    AppEvent.VPN_DISCONNECT -> app.core.Launch.main(0L) { BroadcastSender.sendToService(activity, MessageType.MSG_STATE_STOP, "") }
                    AppEvent.VPN_DISCONNECTED -> {
                        // The idle screen waits restartDurationMs only when VPN_RESTART is blocked by
                        // either button event. Otherwise it is scheduled with no delay.
                        val delay = if (EventBus.isEventBlocked(
                                AppEvent.VPN_RESTART,
                                setOf(AppEvent.BTN_DISCONNECT_CLICKED, AppEvent.BTN_CONNECT_CLICKED)
                            )
                        ) App.appConfig.restartDurationMs else 0L
                        // The task is registered under the IDLE key and checks the connection
                        // again when it runs, so a restart that reconnects within the delay keeps
                        // the screen from dropping to idle. For example, with restartDurationMs of
                        // 3000 and a blocked VPN_RESTART, the check runs after 3 s; otherwise it
                        // runs right away.
                        TaskManager.schedule(AppEvent.IDLE, { if (!EventBus.isVpnConnected()) MainActivity.setIdleState() }, delay)
                    }
                    AppEvent.VPN_PING -> {
                        val ping = App.appConfig.ping
                        // The ping runs on the IO side through Launch.io with the ping config and
                        // the two ModuleProvider values it is given.
                        app.core.Launch.io(
                            { PingCoroutine(ping, ModuleProvider.PING_SUCCESS, ModuleProvider.PING_FAILED)() }
                        )
                    }
                    AppEvent.VPN_PING_SUCCESS -> {
                        // Only when pings gate the ads does a successful ping trigger the
                        // interstitial load.
                        if (App.appConfig.advertisement.ping) MainActivity.loadInterstitial()
                    }
                    AppEvent.VPN_PING_FAILED -> {
                        // The connection is torn down only when onFailed.disconnect is set and
                        // UI_CONNECTING is blocked by BTN_DISCONNECT_CLICKED. The order is: report
                        // VPN_CONNECT_FAILED, which re-enables the connect tap, optionally show
                        // the toast, switch to idle, then ask the service to stop. In every other
                        // case the toggle handler decides instead.
                        if (EventBus.isBlockedBy(AppEvent.UI_CONNECTING, AppEvent.BTN_DISCONNECT_CLICKED) &&
                            App.appConfig.ping.onFailed.disconnect
                        ) {
                            EventBus.dispatchEvent(AppEvent.VPN_CONNECT_FAILED, 0L)
                            if (App.appConfig.ping.onFailed.message) {
                                ToastCompat.makeText(activity, "Cannot connect to server", Toast.LENGTH_SHORT).show()
                            }
                            MainActivity.setIdleState()
                            EventBus.dispatchEvent(AppEvent.VPN_DISCONNECT, 0L)
                        } else {
                            activity.handleConnectToggle()
                        }
                    }
                    AppEvent.VPN_RESTART -> MainActivity.onVpnRestart(activity, event)
                    AppEvent.AD_LOADED -> {
                        // AD_SHOW shows the ad right away. IDLE first checks whether a
                        // before-connect interstitial should be marked ready.
                        val nextEvent = EventBus.popNextEvent(event)
                        if (nextEvent == AppEvent.AD_SHOW) {
                            MainActivity.showSplashAd()
                        } else if (nextEvent == AppEvent.IDLE) {
                            // Only the first connect click gets the before-connect interstitial
                            val firstConnect =
                                if (App.appConfig.advertisement.isInterstitialEnabled(ConnectPhase.BEFORE_CONNECT)) {
                                    // The first-connect check counts BTN_CONNECT_CLICKED in
                                    // dispatchedEvents. For example, with BEFORE_CONNECT enabled
                                    // and no click dispatched yet, AD_BEFORE_CONNECT_READY is sent
                                    // before IDLE; the next connect click then finds hasEvent true
                                    // and shows the ad before connecting.
                                    EventBus.dispatchedEvents.count { dispatched -> dispatched == AppEvent.BTN_CONNECT_CLICKED } == 0
                                } else {
                                    false
                                }
                            if (firstConnect) {
                                EventBus.dispatchEvent(AppEvent.AD_BEFORE_CONNECT_READY, 0L)
                            }
                            EventBus.dispatchEvent(nextEvent, 0L)
                        }
                    }
                    AppEvent.AD_LOAD_FAILED -> {
                        // Any follow-up other than NONE means a flow was waiting on this ad, so
                        // the connect toggle is handled again instead of waiting for an ad that
                        // will not arrive.
                        if (EventBus.popNextEvent(AppEvent.AD_LOAD_FAILED) != AppEvent.NONE) {
                            activity.handleConnectToggle()
                        }
                    }
                    AppEvent.AD_SHOWED -> {
                        // A pending disconnect returns the screen to idle. Otherwise AD_DONE is
                        // dispatched here only when InterstitialManager reports no ad showing;
                        // when one is showing, AD_CLOSED handles the next step.
                        if (MainActivity.isDisconnectPending()) {
                            MainActivity.setIdleState()
                        } else if (!InterstitialManager.isShowing()) {
                            EventBus.dispatchEvent(AppEvent.AD_DONE, 0L)
                        }
                    }
                    AppEvent.AD_CLOSED -> {
                        // The VPN_DISCONNECT_DELAYED follow-up is linked by UI_DISCONNECTING. When
                        // it is present and the VPN is still up, the screen goes idle and the
                        // delayed disconnect starts. Otherwise AD_DONE is dispatched if an ad is
                        // still reported as showing, or if AD_SHOWED is not blocked by AD_LOAD.
                        if (EventBus.popNextEvent(AppEvent.AD_CLOSED) == AppEvent.VPN_DISCONNECT_DELAYED &&
                            EventBus.isVpnConnected()
                        ) {
                            MainActivity.setIdleState()
                            EventBus.dispatchEvent(AppEvent.VPN_DISCONNECT_DELAYED, 0L)
                        } else if (InterstitialManager.isShowing() ||
                            !EventBus.isEventBlocked(AppEvent.AD_SHOWED, setOf(AppEvent.AD_LOAD))
                        ) {
                            EventBus.dispatchEvent(AppEvent.AD_DONE, 0L)
                        }
                    }
                    AppEvent.AD_CLICKED -> MainActivity.onAdClicked(activity)
                    AppEvent.AD_DONE -> {
                        // Consumes the follow-up linked by the connect and disconnect flows. For
                        // example, in the Ad profile without a VPN splash, AD_DONE is linked to
                        // VPN_RESTART, so the service is restarted here; VPN_RESTART in turn is
                        // linked to UI_CONNECTED.
                        when (EventBus.popNextEvent(event)) {
                            AppEvent.IDLE -> MainActivity.setIdleState()
                            AppEvent.VPN_DISCONNECT -> EventBus.dispatchEvent(AppEvent.VPN_DISCONNECT, 0L)
                            AppEvent.VPN_RESTART -> MainActivity.startVpnService(activity)
                            AppEvent.UI_CONNECTED -> {
                                MainActivity.showConnectedState(true)
                                if (App.appConfig.app.dialogs.rateUs.enabled) {
                                    // A stored value of -1 stops both counting and the dialog. The
                                    // dialog test uses the count before the increment: with
                                    // connects containing 2, the counts read are 0, 1 and 2, so
                                    // the dialog appears on the third counted connection.
                                    val connectedCount = activity.mmkv.decodeInt("pref_vpn_connected_count", 0)
                                    if (connectedCount != -1) {
                                        activity.mmkv.encode("pref_vpn_connected_count", connectedCount + 1)
                                        if (App.appConfig.app.dialogs.rateUs.connects.contains(connectedCount)) {
                                            activity.showRateUsDialog()
                                        }
                                    }
                                }
                            }
                            AppEvent.PERMISSION_VPN_CHECK -> EventBus.dispatchEvent(AppEvent.PERMISSION_VPN_CHECK, 0L)
                            else -> {}
                        }
                    }
                    // All four rewarded-ad outcomes are handed to the same MainActivity method
                    // along with the event that ended the ad.
                    AppEvent.AD_REWARDED_FAILED -> MainActivity.onRewardedAdStateChange(activity, event)
                    AppEvent.AD_REWARDED_COMPLETED -> MainActivity.onRewardedAdStateChange(activity, event)
                    AppEvent.AD_REWARDED_CLOSED -> MainActivity.onRewardedAdStateChange(activity, event)
                    AppEvent.AD_REWARDED_TIMEOUT -> MainActivity.onRewardedAdStateChange(activity, event)
                    AppEvent.DOWNLOAD_CONFIG -> {
                        val api = App.appConfig.app.api
                        // Each dispatch starts its own fetch with a new finished flag and attempt
                        // counter, so retries are not shared between dispatches. The response goes
                        // to a mode 2 callback, which replaces the stored configs.
                        val onConfigs = MainActivityCallback(activity, 2)
                        val finished = AtomicBoolean(false)
                        val attempts = AtomicInteger(0)
                        app.core.Launch.io(
                            { ConfigFetcher(api, finished, onConfigs, attempts, ModuleProvider.CONFIG_DOWNLOAD_FAILED)() }
                        )
                    }
                    AppEvent.DOWNLOAD_CONFIG_SUCCESS -> {
                        // The root and emulator checks run inside run so that either one can
                        // finish the activity and return true; the rest of this handler is then
                        // skipped by the return below.
                        val killed = run {
                            if (App.appConfig.app.antiCheat.killRooted) {
                                val tags = Build.TAGS
                                // Rooted when built with test keys or a su binary is present
                                val rooted = if (tags != null && tags.contains("test-keys")) {
                                    true
                                } else {
                                    val suPaths = arrayOf(
                                        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
                                        "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
                                        "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"
                                    )
                                    suPaths.any { path -> File(path).exists() }
                                }
                                if (rooted) {
                                    AnalyticsDispatcher.addParams(AppEvent.ANALYTICS_ROOTED, activity.deviceInfo)
                                    EventBus.dispatchEvent(AppEvent.ANALYTICS_ROOTED, 0L)
                                    activity.finish()
                                    return@run true
                                }
                            }
                            if (App.appConfig.app.antiCheat.killEmulator) {
                                val fingerprint = Build.FINGERPRINT
                                val model = Build.MODEL
                                // The emulator test is a set of Build field patterns, and any
                                // single match finishes the activity after the emulator analytics
                                // event is dispatched.
                                val emulator = fingerprint.startsWith("generic") ||
                                    fingerprint.startsWith("unknown") ||
                                    model.contains("google_sdk") ||
                                    model.contains("Emulator") ||
                                    model.contains("Android SDK built for x86") ||
                                    Build.MANUFACTURER.contains("Genymotion") ||
                                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                                    "google_sdk" == Build.PRODUCT
                                if (emulator) {
                                    EventBus.dispatchEvent(AppEvent.ANALYTICS_EMULATOR, 0L)
                                    activity.finish()
                                    return@run true
                                }
                            }
                            false
                        }
                        if (killed) return
                        // The served config names the assets and the checker: assets are checked
                        // checkAfterSec later, the checker probes at once.
                        EventBus.dispatchEvent(AppEvent.DOWNLOAD_ASSETS, App.appConfig.assets.checkAfterSec * 1000L)
                        // CheckerRunner runs on the IO side right after the asset download is
                        // queued.
                        app.core.Launch.io { CheckerRunner().runChecks() }

                        // The force-update check runs on every successful config download.
                        EventBus.dispatchEvent(AppEvent.UPDATE_FORCE_CHECK, 0L)
                        // A stored version of 0 is treated as a fresh install and any value other
                        // than 10718 as an update; an equal value sends neither event. In each
                        // case the ConsentDialogAction callback is registered for the event before
                        // it is dispatched, and only when the config lists that analytics event.
                        val lastVersion = activity.mmkv.getInt("pref_current_version", 0)
                        if (lastVersion == 0) {
                            val events = App.appConfig.analytics.events
                            if (events.contains(AppEvent.ANALYTICS_APP_INSTALLED)) {
                                AnalyticsDispatcher.addParams(AppEvent.ANALYTICS_APP_INSTALLED, activity.deviceInfo)
                                AnalyticsDispatcher.registerCallback(
                                    AppEvent.ANALYTICS_APP_INSTALLED, ConsentDialogAction(activity, 1)
                                )
                                EventBus.dispatchEvent(AppEvent.ANALYTICS_APP_INSTALLED, 0L)
                            }
                        } else if (lastVersion != 10718) {
                            val events = App.appConfig.analytics.events
                            if (events.contains(AppEvent.ANALYTICS_APP_UPDATED)) {
                                AnalyticsDispatcher.addParams(AppEvent.ANALYTICS_APP_UPDATED, activity.deviceInfo)
                                AnalyticsDispatcher.registerCallback(
                                    AppEvent.ANALYTICS_APP_UPDATED, ConsentDialogAction(activity, 2)
                                )
                                EventBus.dispatchEvent(AppEvent.ANALYTICS_APP_UPDATED, 0L)
                            }
                        }
                        val language = DeviceInfo2.getLocale(activity).language
                        // The device language is reported only when it differs from the one stored
                        // at the last report; the new value is stored before the event is
                        // dispatched, so the same language is not reported twice.
                        if (language == activity.mmkv.getString("pref_analytics_lang", "")) return
                        activity.mmkv.encode("pref_analytics_lang", language)
                        AnalyticsDispatcher.addParam(AppEvent.ANALYTICS_DEVICE_LANG, "lang", language)
                        EventBus.dispatchEvent(AppEvent.ANALYTICS_DEVICE_LANG, 0L)
                    }
                    AppEvent.DOWNLOAD_CONFIG_FAILED -> activity.handleConnectToggle()
                    AppEvent.UI_CONNECTING -> {
                        // The timeout is queued first, in milliseconds from connectSec; for
                        // example, 15 gives 15000 ms.
                        EventBus.dispatchEvent(
                            AppEvent.UI_CONNECTING_TIMEOUT,
                            App.appConfig.app.loading.connectSec * 1000L
                        )
                        // When DOWNLOAD_CONFIG_SUCCESS is blocked by BTN_DISCONNECT_CLICKED, the
                        // download is skipped and the flow jumps to UPDATE_FORCE_NOT_AVAILABLE.
                        // Otherwise it gets there through DOWNLOAD_CONFIG_SUCCESS and
                        // UPDATE_FORCE_CHECK, and connect clicks may have linked that event to
                        // PERMISSION_VPN_CHECK.
                        if (EventBus.isBlockedBy(AppEvent.DOWNLOAD_CONFIG_SUCCESS, AppEvent.BTN_DISCONNECT_CLICKED)) {
                            EventBus.dispatchEvent(AppEvent.UPDATE_FORCE_NOT_AVAILABLE, 0L)
                        } else {
                            EventBus.dispatchEvent(AppEvent.DOWNLOAD_CONFIG, 0L)
                        }
                    }
                    AppEvent.UI_DISCONNECTING -> {
                        // Without a before-disconnect interstitial, the VPN is stopped at once and
                        // the timeout only returns the screen to idle.
                        var delay = App.appConfig.app.loading.disconnectSec * 1000L
                        if (App.appConfig.advertisement.isInterstitialEnabled(ConnectPhase.BEFORE_DISCONNECT)) {
                            // When slot 0 uses the Ad profile and the profile should change, the
                            // VPN is restarted with slot 0 so the ad can load over it, and the
                            // timeout grows by restartDurationMs. For example, disconnectSec 5 and
                            // restartDurationMs 3000 give 8000 ms. Otherwise the interstitial
                            // loads over the current connection.
                            val profile = AppConfigStore.loadConfig(0).profile
                            if (App.appConfig.advertisement.shouldChangeProfile(ConnectPhase.BEFORE_DISCONNECT) &&
                                profile == AppConfig.Profile.Ad
                            ) {
                                delay = App.appConfig.restartDurationMs + delay
                                AppConfigStore.selectConfig(0)
                                EventBus.linkEvents(AppEvent.VPN_CONNECTED, AppEvent.AD_LOAD)
                                EventBus.linkEvents(AppEvent.AD_LOADED, AppEvent.AD_SHOW)
                                MainActivity.startVpnService(activity)
                            } else {
                                EventBus.linkEvents(AppEvent.AD_LOADED, AppEvent.AD_SHOW)
                                MainActivity.loadInterstitial()
                            }
                            // Closing or clicking the ad both lead to VPN_DISCONNECT_DELAYED,
                            // which picks the delay that matches the event.
                            EventBus.linkEvents(AppEvent.AD_CLOSED, AppEvent.VPN_DISCONNECT_DELAYED)
                            EventBus.linkEvents(AppEvent.AD_CLICKED, AppEvent.VPN_DISCONNECT_DELAYED)
                        } else {
                            EventBus.dispatchEvent(AppEvent.VPN_DISCONNECT, 0L)
                        }
                        EventBus.dispatchEvent(AppEvent.UI_DISCONNECTING_TIMEOUT, delay)
                    }
                    AppEvent.UI_DISCONNECTING_TIMEOUT -> {
                        // Fallback when the disconnect flow has not finished in time: the stop
                        // request and the idle screen happen regardless of the ad state.
                        EventBus.dispatchEvent(AppEvent.VPN_DISCONNECT, 0L)
                        MainActivity.setIdleState()
                    }
                    // The notification check is scheduled 200 ms later under its own key, so
                    // cancelAll in the button handlers can drop it.
                    AppEvent.UI_LOADING_NO_PROGRESS -> TaskManager.schedule(
                        AppEvent.PERMISSION_NOTIFICATION_CHECK, { EventBus.dispatchEvent(AppEvent.PERMISSION_NOTIFICATION_CHECK, 0L) }, 200L
                    )
                    AppEvent.UI_LOADING -> {
                        // The splash timeout is queued before the config download, so the splash
                        // ends at idle even if the download never completes.
                        EventBus.dispatchEvent(
                            AppEvent.UI_LOADING_TIMEOUT,
                            App.appConfig.app.loading.splashSec * 1000L
                        )
                        EventBus.dispatchEvent(AppEvent.DOWNLOAD_CONFIG, 0L)
                    }
                    AppEvent.UI_LOADING_AD_SHORT_TIMEOUT -> MainActivity.setIdleState()
                    AppEvent.UI_CONNECTING_TIMEOUT -> activity.refreshUi()
                    AppEvent.UI_CONNECTED -> MainActivity.onConnectedScreen(activity)
                    AppEvent.UI_LOADING_TIMEOUT -> MainActivity.setIdleState()
                    AppEvent.BTN_CONNECT_CLICKED -> {
                        // Scheduled tasks and pending events from any earlier flow are dropped
                        // first, so leftover timeouts or links cannot fire during the new connect.
                        TaskManager.cancelAll(emptySet())
                        EventBus.pendingEvents.clear()
                        val adReady = EventBus.hasEvent(AppEvent.AD_BEFORE_CONNECT_READY)
                        val profile = AppConfigStore.loadConfig(0).profile
                        val proxy = AppConfig.Profile.Proxy
                        // Slot choice when the app profile is not Proxy: slot 0 when an ad is
                        // ready, or when the splash does not use the VPN, the profile should
                        // change after connect and slot 0 is Ad. Otherwise slot 1 is used when the
                        // splash does not use the VPN and slot 0 is not Proxy, and slot 0 in every
                        // other case. For example, with no ad ready, splash.useVpn false and slot
                        // 0 Ad, the result is slot 0 with the profile change on and slot 1 without
                        // it.
                        if (App.appConfig.profile != proxy) {
                            val splashUseVpn = App.appConfig.advertisement.splash.useVpn
                            val selected = if (!splashUseVpn && profile != proxy) 1 else 0
                            AppConfigStore.selectConfig(
                                if (adReady || !App.appConfig.advertisement.splash.useVpn &&
                                    App.appConfig.advertisement.shouldChangeProfile(ConnectPhase.AFTER_CONNECT) &&
                                    profile == AppConfig.Profile.Ad
                                ) 0 else selected
                            )
                        }
                        EventBus.linkEvents(AppEvent.AD_LOADED, AppEvent.AD_SHOW)
                        val ad = AppConfig.Profile.Ad
                        if (App.appConfig.profile == ad) {
                            if (App.appConfig.advertisement.splash.useVpn) {
                                // A ready ad is shown immediately over an existing connection; the
                                // connect itself is not started here. When the profile should
                                // change before connect, slot 1 is selected and the VPN restarts
                                // after the ad closes.
                                if (adReady && EventBus.isVpnConnected() && InterstitialManager.isAvailable()) {
                                    EventBus.clearReadyEvents()
                                    if (App.appConfig.advertisement.shouldChangeProfile(ConnectPhase.BEFORE_CONNECT) &&
                                        profile == ad
                                    ) {
                                        AppConfigStore.selectConfig(1)
                                        EventBus.linkEvents(AppEvent.AD_DONE, AppEvent.VPN_RESTART)
                                    }
                                    MainActivity.showSplashAd()
                                    MainActivity.showAdLoading()
                                    return
                                }
                                // canStartConnect can veto the connect. Otherwise the chain is:
                                // connect, load the ad, restart the VPN when the ad is done, then
                                // show the connected screen.
                                if (!MainActivity.canStartConnect()) return
                                EventBus.linkEvents(AppEvent.VPN_CONNECTED, AppEvent.AD_LOAD)
                                EventBus.linkEvents(AppEvent.AD_DONE, AppEvent.VPN_RESTART)
                                EventBus.linkEvents(AppEvent.VPN_RESTART, AppEvent.UI_CONNECTED)
                            } else {
                                // Without the VPN splash, a ready ad is shown first and AD_DONE
                                // returns to idle, so this click only shows the ad and a later
                                // click connects.
                                if (adReady && InterstitialManager.isAvailable()) {
                                    EventBus.clearReadyEvents()
                                    EventBus.linkEvents(AppEvent.AD_DONE, AppEvent.IDLE)
                                    MainActivity.showSplashAd()
                                    MainActivity.showAdLoading()
                                    return
                                }
                                if (!MainActivity.canStartConnect()) return
                                // Here the VPN permission is checked once the update check reports
                                // no forced update; the rest of the chain matches the VPN splash
                                // case.
                                EventBus.linkEvents(AppEvent.UPDATE_FORCE_NOT_AVAILABLE, AppEvent.PERMISSION_VPN_CHECK)
                                EventBus.linkEvents(AppEvent.VPN_CONNECTED, AppEvent.AD_LOAD)
                                EventBus.linkEvents(AppEvent.AD_DONE, AppEvent.VPN_RESTART)
                                EventBus.linkEvents(AppEvent.VPN_RESTART, AppEvent.UI_CONNECTED)
                            }
                        } else if (App.appConfig.profile == proxy) {
                            EventBus.linkEvents(AppEvent.VPN_CONNECTED, AppEvent.AD_LOAD)
                            // In the Proxy profile on an existing connection, the ad loads over it
                            // and the VPN is restarted afterwards. Without a connection, the chain
                            // goes straight from AD_DONE to the connected screen, without a
                            // restart.
                            if (App.appConfig.advertisement.splash.useVpn && EventBus.isVpnConnected()) {
                                EventBus.linkEvents(AppEvent.AD_DONE, AppEvent.VPN_RESTART)
                                EventBus.linkEvents(AppEvent.VPN_RESTART, AppEvent.UI_CONNECTED)
                            } else {
                                if (EventBus.hasEvent(AppEvent.AD_BEFORE_CONNECT_READY) && InterstitialManager.isAvailable()) {
                                    EventBus.clearReadyEvents()
                                    MainActivity.showSplashAd()
                                    MainActivity.showAdLoading()
                                    return
                                }
                                if (!MainActivity.canStartConnect()) return
                                EventBus.linkEvents(AppEvent.UPDATE_FORCE_NOT_AVAILABLE, AppEvent.PERMISSION_VPN_CHECK)
                                EventBus.linkEvents(AppEvent.VPN_CONNECTED, AppEvent.AD_LOAD)
                                EventBus.linkEvents(AppEvent.AD_DONE, AppEvent.UI_CONNECTED)
                            }
                        }
                        // These two steps run only when no branch above returned early, so showing
                        // a ready splash ad never starts UI_CONNECTING.
                        InterstitialManager.preload(ConnectPhase.AFTER_CONNECT)
                        EventBus.dispatchEvent(AppEvent.UI_CONNECTING, 0L)
                    }
                    AppEvent.BTN_DISCONNECT_CLICKED -> {
                        // As with connect, old tasks and links are cleared, and the
                        // before-disconnect ad preload starts while the user may still be reading
                        // the confirm dialog.
                        TaskManager.cancelAll(emptySet())
                        EventBus.pendingEvents.clear()
                        InterstitialManager.preload(ConnectPhase.BEFORE_DISCONNECT)
                        if (App.appConfig.app.dialogs.disconnect.enabled) {
                            // DISCONNECT_HANDLER receives the confirm dialog's result; without the
                            // dialog, disconnecting starts immediately.
                            DialogHelper.showConfirmDialog(
                                activity, activity.getString(R.string.disconnect),
                                activity.getString(R.string.disconnect_message), activity.getString(R.string.disconnect),
                                activity.getString(R.string.cancel), "#FF6200EE", DISCONNECT_HANDLER
                            )
                        } else {
                            EventBus.dispatchEvent(AppEvent.UI_DISCONNECTING, 0L)
                        }
                    }
                    AppEvent.BTN_LANGUAGE_CLICKED -> {
                        // The saved id defaults to 0, and the mode 1 callback stores the selection
                        // and restarts the activity. The dialog is built on the main thread.
                        val current = Language.fromId(activity.mmkv.decodeInt("pref_language", 0))
                        app.core.Launch.main {
                            LanguageDialog(activity, current, MainActivityCallback(activity, 1), { ModuleProvider.NOOP_FOUR() }).show()
                        }
                    }
                    AppEvent.BTN_RATE_CLICKED -> activity.showRateUsDialog()
                    AppEvent.BTN_RATE_SUBMIT -> MainActivity.submitRating(activity)
                    AppEvent.BTN_SHARE_CLICKED -> {
                        // Standard text share intent wrapped in a chooser, carrying the configured
                        // share text.
                        val intent = Intent("android.intent.action.SEND")
                        intent.type = "text/plain"
                        intent.putExtra("android.intent.extra.TEXT", App.appConfig.app.shareText)
                        activity.startActivity(Intent.createChooser(intent, "Share App!"))
                    }
                    AppEvent.BTN_UPDATE_CLICKED -> {
                        val source = App.appConfig.app.dialogs.update.source
                        val packageManager = activity.packageManager
                        // Open the first store whose app is installed (an empty package means any browser)
                        for ((key, value) in source) {
                            if (key.isNotEmpty()) {
                                val installed = try {
                                    packageManager.getPackageInfo(key, 0)
                                    true
                                } catch (e: PackageManager.NameNotFoundException) {
                                    false
                                }
                                if (!installed) continue
                            }
                            try {
                                val intent = Intent("android.intent.action.VIEW", Uri.parse(value.replace("%p", "com.raxolvpn")))
                                if (key.isNotEmpty()) intent.setPackage(key)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity.startActivity(intent)
                                break
                            } catch (e: Exception) {
                                // try the next store
                            }
                        }
                    }
                    AppEvent.BTN_REWARDED_CLICKED -> {
                        // With the dialog enabled, the action runs through FlagCallback from the
                        // dialog; without it, the action runs right away.
                        val rewardedAction = RewardTimeoutAction(activity)
                        if (App.appConfig.app.dialogs.rewarded.enabled) {
                            DialogHelper.showConfirmDialog(
                                activity, activity.getString(R.string.rewarded),
                                activity.getString(R.string.rewarded_message), activity.getString(R.string.watch),
                                activity.getString(R.string.cancel), "#4CAF50", FlagCallback(rewardedAction, 0)
                            )
                        } else {
                            rewardedAction.invoke()
                        }
                    }
                    AppEvent.PERMISSION_NOTIFICATION_CHECK -> {
                        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older
                        // versions count as granted and go straight on to UI_LOADING.
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                                EventBus.dispatchEvent(AppEvent.PERMISSION_NOTIFICATION_SUCCESS, 0L)
                            } else {
                                EventBus.dispatchEvent(AppEvent.PERMISSION_NOTIFICATION_REQUEST, 0L)
                            }
                        } else {
                            EventBus.dispatchEvent(AppEvent.PERMISSION_NOTIFICATION_SUCCESS, 0L)
                        }
                    }
                    AppEvent.PERMISSION_NOTIFICATION_SUCCESS -> EventBus.dispatchEvent(AppEvent.UI_LOADING, 0L)
                    AppEvent.PERMISSION_NOTIFICATION_REQUEST -> {
                        if (Build.VERSION.SDK_INT >= 33) {
                            // The system request is started on the main thread; below API 33 this
                            // event does nothing.
                            app.core.Launch.main { activity.requestNotificationPermission() }
                        }
                    }
                    AppEvent.PERMISSION_VPN_CHECK -> {
                        // prepare returns null when VPN permission is already granted; otherwise
                        // the returned intent is started so the user can grant it.
                        val intent = VpnService.prepare(activity)
                        if (intent == null) {
                            EventBus.dispatchEvent(AppEvent.PERMISSION_VPN_SUCCESS, 0L)
                        } else {
                            app.core.Launch.main { activity.launchVpnPermission(intent) }
                        }
                    }
                    AppEvent.PERMISSION_VPN_SUCCESS -> {
                        // A linked BTN_CONNECT_CLICKED is run again so the connect flow restarts
                        // with permission granted; otherwise the service is started directly.
                        val nextEvent = EventBus.popNextEvent(AppEvent.PERMISSION_VPN_SUCCESS)
                        if (nextEvent == AppEvent.BTN_CONNECT_CLICKED) {
                            EventBus.dispatchEvent(nextEvent, 0L)
                        } else {
                            EventBus.dispatchEvent(AppEvent.VPN_CONNECT, 0L)
                        }
                    }
                    AppEvent.UPDATE_FORCE_CHECK -> {
                        // The upgrade label appears for any version above 10718, but the update
                        // is forced only when the force flag is also set.
                        val updateAvailable = App.appConfig.app.dialogs.update.version > 10718
                        if (updateAvailable) {
                            // The upgrade label shows for any newer version, forced or not.
                            activity.uiController.binding.upgrade.visibility = View.VISIBLE
                        }
                        if (updateAvailable && App.appConfig.app.dialogs.update.force) {
                            EventBus.dispatchEvent(AppEvent.UPDATE_FORCE_AVAILABLE, 0L)
                        } else {
                            EventBus.dispatchEvent(AppEvent.UPDATE_FORCE_NOT_AVAILABLE, 0L)
                        }
                    }
                    AppEvent.UPDATE_FORCE_AVAILABLE -> {
                        activity.uiController.showUpdateDialog()
                        // With useVpn set, a forced update also asks for VPN permission, which
                        // leads on to VPN_CONNECT.
                        if (App.appConfig.app.dialogs.update.useVpn) {
                            EventBus.dispatchEvent(AppEvent.PERMISSION_VPN_CHECK, 0L)
                        }
                    }
                    AppEvent.UPDATE_FORCE_NOT_AVAILABLE -> MainActivity.onForceUpdateNotAvailable(activity)
                    AppEvent.UPDATE_SIMPLE_CHECK -> {
                        val updateAvailable = App.appConfig.app.dialogs.update.version > 10718
                        if (updateAvailable) {
                            activity.uiController.binding.upgrade.visibility = View.VISIBLE
                        }
                        // The show counter is reset whenever a different version is announced, so
                        // each new version gets its own showTimes.
                        if (updateAvailable && !App.appConfig.app.dialogs.update.force) {
                            // Reset the show counter whenever a newer version is announced
                            if (activity.mmkv.decodeInt("pref_app_update_version", 0) !=
                                App.appConfig.app.dialogs.update.version
                            ) {
                                activity.mmkv.encode(
                                    "pref_app_update_version",
                                    App.appConfig.app.dialogs.update.version
                                )
                                activity.mmkv.encode("pref_app_update_show_count", 0)
                            }
                            val oldShowCount = activity.mmkv.decodeInt("pref_app_update_show_count", 0)
                            val useVpn = App.appConfig.app.dialogs.update.useVpn
                            // isVpn holds when the connection state matches useVpn: with useVpn
                            // true the dialog shows only while connected, with false only while
                            // disconnected. With showTimes 2 it shows at counts 0 and 1 and then
                            // stops.
                            val isVpn = useVpn == EventBus.isVpnConnected()
                            val showCount = oldShowCount < App.appConfig.app.dialogs.update.showTimes
                            if (isVpn && showCount) {
                                activity.uiController.showUpdateDialog()
                                activity.mmkv.encode("pref_app_update_show_count", oldShowCount + 1)
                            }
                        }
                    }
                    AppEvent.ACTIVITY_STOP -> {}
                    // Asset download runs on the IO side with the configured items and http
                    // settings.
                    AppEvent.DOWNLOAD_ASSETS -> app.core.Launch.io { AssetDownloader.downloadAssets(App.appConfig.assets.items, App.appConfig.assets.http) }
                    AppEvent.UI_CONNECTED_TURBO -> MainActivity.onConnectedScreen(activity)
                    AppEvent.VPN_DISCONNECT_DELAYED -> {
                        // The delay depends on which ad event is blocked by AD_LOAD, tested in
                        // order: clicked, then closed, else the app-paused timer.
                        val clicked = EventBus.isEventBlocked(AppEvent.AD_CLICKED, setOf(AppEvent.AD_LOAD))
                        val tag = activity.tag
                        val delayTime: Long
                        if (clicked) {
                            Logger2.debug(tag, "vpnDisconnectDelayed -> adClicked")
                            delayTime = App.appConfig.vpn.disconnectTimers.adClickedMs
                        } else if (EventBus.isEventBlocked(AppEvent.AD_CLOSED, setOf(AppEvent.AD_LOAD))) {
                            Logger2.debug(tag, "vpnDisconnectDelayed -> adClosed")
                            delayTime = App.appConfig.vpn.disconnectTimers.adClosedMs
                        } else {
                            Logger2.debug(tag, "vpnDisconnectDelayed -> appPaused")
                            delayTime = App.appConfig.vpn.disconnectTimers.adPausedMs
                        }
                        // Linking AD_LOADED to NONE stops a late ad load from showing during the
                        // delayed disconnect.
                        EventBus.linkEvents(AppEvent.AD_LOADED, AppEvent.NONE)
                        // A positive delay starts the service's own disconnect timer and queues
                        // the short-disconnect timeout with the same value. A delay of 0 or less
                        // disconnects at once; for example, adClickedMs of 0 skips the timer
                        // entirely.
                        if (delayTime > 0L) {
                            BroadcastSender.sendToService(activity, MessageType.MSG_START_DISCONNECT_TIMER, delayTime)
                            EventBus.dispatchEvent(AppEvent.UI_DISCONNECTING_SHORT, 0L)
                            EventBus.dispatchEvent(
                                AppEvent.UI_DISCONNECTING_SHORT_TIMEOUT,
                                delayTime
                            )
                        } else {
                            EventBus.dispatchEvent(AppEvent.VPN_DISCONNECT, 0L)
                        }
                    }
                    // The mode 0 callback receives the dialog's Boolean result, and only true is
                    // stored.
                    AppEvent.BTN_GDPR_CLICKED -> DialogHelper.showConfirmDialog(
                        activity, "Data Protection Consent", App.appConfig.app.dialogs.gdpr.html,
                        "Yes, I Agree", "No, Thank You", "#4CAF50", MainActivityCallback(activity, 0)
                    )
                    // The first keep-alive is a direct message to the service; the second goes
                    // through MainActivity.
                    AppEvent.VPN_KEEP_ALIVE_1 -> BroadcastSender.sendToService(activity, MessageType.MSG_VPN_SERVICE_KEEP_ALIVE_1, "")
                    AppEvent.VPN_KEEP_ALIVE_2 -> MainActivity.sendKeepAlive2(activity)
                    else -> {}
                }
            }
        }
    }
}
