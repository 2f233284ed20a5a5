package app.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import ads.AppConfigStore
import ads.EventBus
import ads.GeoAssetCopier
import ads.InterstitialManager
import ads.TaskManager
import androidx.appcompat.app.AppCompatActivity
import app.App
import app.core.AppEvent
import app.core.CodeNames
import app.core.ConnectPhase
import app.core.Language
import app.core.Launch
import app.core.MessageType
import app.dto.AdFormat
import app.service.VPNService
import app.ui.flow.ActionReceiver
import app.ui.flow.ConsentDialogAction
import app.ui.flow.ConsentInfoListener
import app.ui.flow.MainActivityCallback
import app.ui.flow.MainScreenUi
import app.ui2.BroadcastSender
import app.ui2.DeviceInfo2
import app.ui2.ReviewRequester
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.tencent.mmkv.MMKV
import databinding.ActivityMainBinding
import java.io.Serializable
import java.util.Locale

/**
 * The one screen. The flow lives in MainActivityCallback (mode 3, an EventBus observer) and the
 * look in MainScreenUi; this class starts both, turns its lifecycle into events and holds the
 * steps the flow calls by name.
 */
class MainActivity : AppCompatActivity() {
    val tag: String = CodeNames.moduleName(CodeNames.ACTIVITY)

    /** The "SETTING" store, the same one AppConfigStore reads. */
    val mmkv: MMKV
        get() = AppConfigStore.prefs()

    lateinit var uiController: MainScreenUi

    /** Sent with the install, update and rooted analytics events. */
    val deviceInfo: LinkedHashMap<String, Any> = linkedMapOf(
        "model" to Build.MODEL,
        "brand" to Build.BRAND,
        "manufacturer" to Build.MANUFACTURER,
        "device" to Build.DEVICE,
        "sdk" to Build.VERSION.SDK_INT,
    )

    /** Payload of the latest MSG_LIFECYCLE_ACTIVITY_RESUMED broadcast. */
    var pendingPayload: Serializable? = null

    val vpnPermissionLauncher = ResultLauncher(REQUEST_VPN)

    private val receiver = ActionReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLanguage()
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // MainScreenUi adds its state observer first, so each screen state is drawn before the flow
        // reacts to the same event (showConnected must run before onConnectedScreen sets
        // disconnectOnTap).
        uiController = MainScreenUi(this, binding)
        EventBus.addObserver(MainActivity::class, MainActivityCallback(this, 3))
        // The service's replies (BroadcastSender.sendToUI) come back on this action.
        val filter = IntentFilter("org.sampleapp.action.activity")
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
        App.currentActivity = this
        // The VPN core reads geosite/geoip from the assets dir; the apk's copies are put there once.
        Launch.io { GeoAssetCopier(this, DeviceInfo2.getAssetsDir(this)).copyGeoAssets() }
        EventBus.dispatchEvent(AppEvent.ACTIVITY_CREATE)
    }

    override fun onResume() {
        super.onResume()
        EventBus.dispatchEvent(AppEvent.ACTIVITY_RESUME)
        // The screen's own receiver (ActionReceiver) and the service both hear the lifecycle.
        BroadcastSender.sendToUIAndService(this, MessageType.MSG_LIFECYCLE_ACTIVITY_RESUMED, null)
    }

    override fun onPause() {
        EventBus.dispatchEvent(AppEvent.ACTIVITY_PAUSE)
        BroadcastSender.sendToUIAndService(this, MessageType.MSG_LIFECYCLE_ACTIVITY_PAUSED, null)
        super.onPause()
    }

    override fun onStop() {
        EventBus.dispatchEvent(AppEvent.ACTIVITY_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        if (App.currentActivity === this) App.currentActivity = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_VPN) return
        // A refused VPN consent ends the connect attempt.
        if (resultCode == RESULT_OK) {
            EventBus.dispatchEvent(AppEvent.PERMISSION_VPN_SUCCESS)
        } else {
            setIdleState()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Granted or not, the start goes on; a refusal only hides the service's notification.
        if (requestCode == REQUEST_NOTIFICATION) {
            EventBus.dispatchEvent(AppEvent.PERMISSION_NOTIFICATION_SUCCESS)
        }
    }

    /**
     * The language picked in the language dialog (absent id 0 = English). Auto puts the device's own
     * locale back over one an earlier pick has set.
     */
    private fun applyLanguage() {
        val language = Language.fromId(mmkv.decodeInt("pref_language", 0)) ?: return
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(if (language == Language.Auto) DeviceInfo2.getLocale(this) else Locale.forLanguageTag(language.code))
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** Asks UMP for consent info (a form shows only when UMP requires one), then runs onDone. */
    fun requestConsent(onDone: () -> Any?) {
        if (!App.appConfig.app.dialogs.umpConsent.enabled) {
            onDone()
            return
        }
        val listener = ConsentInfoListener(this) { onDone() }
        UserMessagingPlatform.getConsentInformation(this)
            .requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), listener, listener)
    }

    /**
     * A step of the start or connect flow failed: the screen falls back to the tunnel's real state.
     * A confirmed disconnect goes on without its ad: its timeout comes at once.
     */
    fun handleConnectToggle() {
        if (isDisconnectPending()) {
            TaskManager.schedule(AppEvent.UI_DISCONNECTING_TIMEOUT, { EventBus.dispatchEvent(AppEvent.UI_DISCONNECTING_TIMEOUT) }, 0L)
        } else {
            showConnectedState(EventBus.isVpnConnected())
        }
    }

    /**
     * UI_CONNECTING_TIMEOUT: a screen still connecting shows the state the tunnel is really in. A
     * screen that has left connecting (connected, rewarded) is a later step's and stays.
     */
    fun refreshUi() {
        if (uiController.state == AppEvent.UI_CONNECTING) showConnectedState(EventBus.isVpnConnected())
    }

    fun showRateUsDialog() {
        val dialog = uiController.binding.rateUsDialog
        // Stars start empty; the rate button appears once some are chosen (RatingChangeListener).
        dialog.ratingBar.rating = 0f
        dialog.positiveButton.visibility = View.GONE
        dialog.container.visibility = View.VISIBLE
    }

    /** Starts a system screen whose answer comes back in onActivityResult under requestCode. */
    inner class ResultLauncher(private val requestCode: Int) {
        fun launch(intent: Intent) {
            startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        private const val REQUEST_VPN = 80

        // The code NotificationPermissionCoroutine asks with.
        const val REQUEST_NOTIFICATION = 81

        /** The service reports the tunnel running (with turbo it reports UI_CONNECTED_TURBO instead). */
        fun updateConnectionState(running: Boolean) {
            if (running) EventBus.dispatchEvent(AppEvent.UI_CONNECTED)
        }

        /** Idle: a tap on the big circle connects. */
        fun enableConnectTap(activity: MainActivity) {
            activity.uiController.connectOnTap = true
            activity.uiController.disconnectOnTap = false
        }

        /**
         * Connected: a tap on the big circle disconnects, and the optional update is checked again
         * (with dialogs.update.useVpn it shows only while connected), unless its dialog is up.
         */
        fun onConnectedScreen(activity: MainActivity) {
            activity.uiController.disconnectOnTap = true
            activity.uiController.connectOnTap = false
            if (activity.uiController.binding.updateDialog.dialogRoot.visibility != View.VISIBLE) {
                EventBus.dispatchEvent(AppEvent.UPDATE_SIMPLE_CHECK)
            }
        }

        fun setIdleState() {
            EventBus.dispatchEvent(AppEvent.IDLE)
        }

        fun showConnectedState(connected: Boolean) {
            if (connected) EventBus.dispatchEvent(AppEvent.UI_CONNECTED) else setIdleState()
        }

        /**
         * Every interstitial network starts a load; AD_LOADED or AD_LOAD_FAILED comes back. With no
         * network to load (the phase's ad off), it fails at once.
         */
        fun loadInterstitial() {
            EventBus.dispatchEvent(AppEvent.AD_LOAD)
            if (InterstitialManager.store.getStore(AdFormat.INTERSTITIAL).isEmpty()) EventBus.dispatchEvent(AppEvent.AD_LOAD_FAILED)
        }

        fun showSplashAd() {
            EventBus.dispatchEvent(AppEvent.AD_SHOW)
        }

        /** A short loading look covers the moment before the ad appears; it ends in idle after adLoadMs. */
        fun showAdLoading() {
            EventBus.dispatchEvent(AppEvent.UI_LOADING_AD_SHORT)
            EventBus.dispatchEvent(AppEvent.UI_LOADING_AD_SHORT_TIMEOUT, App.appConfig.app.loading.adLoadMs.toLong())
        }

        /** A connect needs a stored server config; without one the screen stays idle. */
        fun canStartConnect(): Boolean {
            if (AppConfigStore.prefs().containsKey("pref_config_app0")) return true
            setIdleState()
            return false
        }

        /** A disconnect was confirmed after the latest connect click. */
        fun isDisconnectPending(): Boolean =
            EventBus.isBlockedBy(AppEvent.UI_DISCONNECTING, AppEvent.BTN_CONNECT_CLICKED)

        /**
         * Starts the tunnel with the active config slot, or restarts it when it is up. A restart is
         * recorded as VPN_RESTART: its handler forwards the event linked to it, and a disconnect
         * during the restart waits restartDurationMs before the screen goes idle. Once the tunnel
         * was asked down or went down after the latest connect (a failed ping), a late restart
         * starts none.
         */
        fun startVpnService(activity: MainActivity) {
            if (EventBus.isBlockedBy(AppEvent.VPN_DISCONNECT, AppEvent.VPN_CONNECT) ||
                EventBus.isBlockedBy(AppEvent.VPN_DISCONNECTED, AppEvent.VPN_CONNECT)
            ) return
            val restart = EventBus.isVpnConnected()
            val intent = Intent(activity, VPNService::class.java)
            if (Build.VERSION.SDK_INT >= 26) activity.startForegroundService(intent) else activity.startService(intent)
            if (restart) EventBus.dispatchEvent(AppEvent.VPN_RESTART)
        }

        /**
         * VPN_RESTART: the restart was started by startVpnService; the step linked to it follows. A
         * connect that ends here in UI_CONNECTED (Ad profile) takes the AD_DONE -> UI_CONNECTED step,
         * which counts the connect for rate us.
         */
        fun onVpnRestart(activity: MainActivity, event: AppEvent) {
            val next = EventBus.popNextEvent(event)
            if (next == AppEvent.UI_CONNECTED) {
                EventBus.linkEvents(AppEvent.AD_DONE, next)
                MainActivityCallback(activity, 3)(AppEvent.AD_DONE)
            } else if (next != AppEvent.UNDEFINED && next != AppEvent.NONE) {
                EventBus.dispatchEvent(next)
            }
        }

        /** AD_CLICKED: like a close, a click on the before-disconnect ad starts the delayed disconnect. */
        fun onAdClicked(activity: MainActivity) {
            if (EventBus.popNextEvent(AppEvent.AD_CLICKED) == AppEvent.VPN_DISCONNECT_DELAYED &&
                EventBus.isVpnConnected()
            ) {
                setIdleState()
                EventBus.dispatchEvent(AppEvent.VPN_DISCONNECT_DELAYED)
            }
        }

        /**
         * End of the rewarded flow (failed, completed, closed or timed out). Only the first of these
         * acts; a completed ad turns turbo on in the service.
         */
        fun onRewardedAdStateChange(activity: MainActivity, event: AppEvent) {
            // Asked of the bus history: the screen state is set by an observer that runs after this
            // one, so a close right after the completion would still see the loading state.
            if (!EventBus.isEventBlocked(
                    AppEvent.AD_REWARDED_LOAD,
                    setOf(AppEvent.IDLE, AppEvent.UI_CONNECTED, AppEvent.UI_CONNECTED_TURBO)
                )
            ) return
            if (!EventBus.isVpnConnected()) {
                setIdleState()
            } else if (event == AppEvent.AD_REWARDED_COMPLETED) {
                BroadcastSender.sendToService(activity, MessageType.MSG_AD_REWARD_DONE, "")
                EventBus.dispatchEvent(AppEvent.UI_CONNECTED_TURBO)
            } else {
                EventBus.dispatchEvent(AppEvent.UI_CONNECTED)
            }
        }

        /** BTN_RATE_SUBMIT: good ratings go on to the store review; after it the rate dialog stops for good. */
        fun submitRating(activity: MainActivity) {
            val stars = activity.uiController.binding.rateUsDialog.ratingBar.rating.toInt()
            if (stars >= 4 || !App.appConfig.app.dialogs.rateUs.validateStars) {
                ReviewRequester(activity, ConsentDialogAction(activity, 0)).request()
            }
        }

        /**
         * UPDATE_FORCE_NOT_AVAILABLE: a connect goes on with the step it linked (or, when it linked
         * none, with the VPN permission check). At start the update dialog may show, and the
         * before-connect ad loads behind the loading screen, which turns idle once it has loaded or
         * failed.
         */
        fun onForceUpdateNotAvailable(activity: MainActivity) {
            val next = EventBus.popNextEvent(AppEvent.UPDATE_FORCE_NOT_AVAILABLE)
            if (next != AppEvent.UNDEFINED && next != AppEvent.NONE) {
                EventBus.dispatchEvent(next)
                return
            }
            if (EventBus.isEventBlocked(
                    AppEvent.UI_CONNECTING,
                    setOf(AppEvent.IDLE, AppEvent.UI_CONNECTED, AppEvent.UI_CONNECTED_TURBO)
                )
            ) {
                EventBus.dispatchEvent(AppEvent.PERMISSION_VPN_CHECK)
                return
            }
            EventBus.dispatchEvent(AppEvent.UPDATE_SIMPLE_CHECK)
            if (EventBus.isVpnConnected()) {
                showConnectedState(true)
            } else if (App.appConfig.advertisement.isInterstitialEnabled(ConnectPhase.BEFORE_CONNECT)) {
                EventBus.linkEvents(AppEvent.AD_LOADED, AppEvent.IDLE)
                InterstitialManager.preload(ConnectPhase.BEFORE_CONNECT)
                loadInterstitial()
            } else {
                setIdleState()
            }
        }

        /** VPN_KEEP_ALIVE_2 goes to the service, as VPN_KEEP_ALIVE_1 does. */
        fun sendKeepAlive2(activity: MainActivity) {
            BroadcastSender.sendToService(activity, MessageType.MSG_VPN_SERVICE_KEEP_ALIVE_2, "")
        }
    }
}
