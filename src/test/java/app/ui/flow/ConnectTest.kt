/*
 * Drives connect and disconnect through the real main screen under Robolectric. Each test calls
 * start(), which builds an AppRun with a test-edited AppConfig and waits for the idle screen. The
 * test then taps the circle and waits with run.until on EventBus events or on the status text.
 * Results are read from the VPN service's core (reached by reflection in core()), toasts, alert
 * dialogs, stored prefs and the requests the local API server recorded. start() has to run first
 * in every test, since close() reads run after each one.
 */
package app.ui.flow

import ads.AppConfigStore
import ads.EventBus
import ads.FairBidInterstitialNetwork
import ads.InterstitialListenerAdapter
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.View
import app.AppRun
import app.core.AppEvent
import app.dto.AppConfig
import app.service.VPNService
import com.raxolvpn.R
import gartalor.ShadowVpnPoint
import gartalor.VpnPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Connect and disconnect from a tap on the big circle, with the service and the core stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    /**
     * Set only by start(); a test that never calls it makes close() throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var run: AppRun

    @After
    fun close() = run.close()

    private fun start(configure: (AppConfig) -> AppConfig = { it }) {
        run = AppRun {
            val c = configure(it)
            // The agreement dialog is switched off after configure runs, so no test's configure
            // can turn it back on.
            c.copy(app = c.app.copy(dialogs = c.app.dialogs.copy(agreement = AppConfig.App.Dialogs.Agreement(enabled = false))))
        }.launch()
        // Both conditions must hold at once: EventBus reports IDLE blocked by UI_LOADING, and the
        // status text reads "Connect", so the first tap finds the idle screen.
        run.until { EventBus.isBlockedBy(AppEvent.IDLE, AppEvent.UI_LOADING) && run.status() == "Connect" }
    }

    private fun tap() = run.tapCircle()

    private fun connect(): String {
        tap()
        // Returns what allowVpn gives back, which the first test compares with the status text
        // "Connecting…".
        return run.allowVpn()
    }

    private fun core(): VpnPoint? {
        val service = run.service?.get() ?: return null
        // Reads VPNService's private field "point" by reflection. It gives null when no service
        // reference is held or that reference is gone, and getDeclaredField throws if the field is
        // renamed.
        return VPNService::class.java.getDeclaredField("point").apply { isAccessible = true }.get(service) as VpnPoint?
    }

    /**
     * A missing service or core counts as not running.
     */
    private fun coreRunning(): Boolean = core()?.isRunning == true

    private fun confirmDialog(): AlertDialog {
        // A dialog dismissed earlier fails the isShowing check, so after a second tap this waits
        // for the new confirm dialog rather than returning the old one.
        run.until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun connectReachesTheConnectedScreen() {
        start()
        assertEquals("Connecting…", connect())
        run.until { run.status() == "Connected" }
        assertTrue(coreRunning())
        assertTrue(EventBus.isVpnConnected())
        run.until { EventBus.hasEvent(AppEvent.VPN_PING_SUCCESS) }
        // The ping went to the local server's exact /ping path.
        assertTrue(run.server.requests().any { it.path == "/ping" })
        // The core runs the active slot's xray config.
        assertEquals("""{"outbounds":[]}""", String(Shadow.extract<ShadowVpnPoint>(core()).config))
        assertEquals(View.VISIBLE, run.main.findViewById<View>(R.id.rewarded_button)!!.visibility)
    }

    @Test
    fun pingFailureDisconnects() {
        // "/ping-missing" is neither /ping nor under /assets/, so the local server answers 404 and
        // the ping fails.
        start { it.copy(ping = it.ping.copy(url = it.ping.url + "-missing")) }
        connect()
        run.until { EventBus.hasEvent(AppEvent.VPN_PING_FAILED) && EventBus.hasEvent(AppEvent.VPN_DISCONNECTED) && !coreRunning() }
        assertEquals("Cannot connect to server", ShadowToast.getTextOfLatestToast())
        assertEquals("Connect", run.status())
        assertFalse(EventBus.isVpnConnected())
    }

    @Test
    fun anAfterConnectAdEndingAfterAFailedPingStartsNoTunnel() {
        start {
            val formats = it.advertisement.dtFairBid.formats
            // A 2 000 ms show delay keeps the after-connect ad pending until the ping has already
            // failed, which the AD_DONE check right after the failure confirms.
            val interstitial = formats.interstitial.copy(afterConnect = formats.interstitial.afterConnect.copy(showDelayMs = 2_000))
            it.copy(
                ping = it.ping.copy(url = it.ping.url + "-missing", http = AppConfig.Http(listOf(2), 0)),
                advertisement = it.advertisement.copy(dtFairBid = it.advertisement.dtFairBid.copy(formats = formats.copy(interstitial = interstitial)))
            )
        }
        connect()
        run.until { EventBus.hasEvent(AppEvent.VPN_PING_FAILED) }
        assertFalse(EventBus.hasEvent(AppEvent.AD_DONE))
        // The ad ends on the idle screen; its VPN_RESTART link finds no tunnel to restart.
        run.until { EventBus.hasEvent(AppEvent.AD_DONE) && !coreRunning() }
        // 300 ms of wall-clock time lets a stray restart, if the ad's end triggered one, reach
        // EventBus before the counts are checked.
        val end = System.currentTimeMillis() + 300
        run.until { System.currentTimeMillis() > end }
        // One VPN_CONNECTED is the original connect; a restart after AD_DONE would make it two.
        assertEquals(1, EventBus.dispatchedEvents.count { it == AppEvent.VPN_CONNECTED })
        assertFalse(coreRunning())
        assertEquals("Connect", run.status())
    }

    @Test
    fun disconnectThroughTheConfirmDialog() {
        start()
        connect()
        run.until { run.status() == "Connected" }
        // Cancel keeps the tunnel.
        tap()
        confirmDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        run.until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == false }
        assertFalse(EventBus.hasEvent(AppEvent.UI_DISCONNECTING))
        assertTrue(coreRunning())
        assertEquals("Connected", run.status())
        tap()
        confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The before-disconnect ad closes; the service stops the core adClosedMs later.
        run.until { EventBus.hasEvent(AppEvent.VPN_DISCONNECT_DELAYED) }
        // Uptime when the delay began; the gap to VPN_DISCONNECTED must be at least the default
        // adClosedMs, since start() left the timers unchanged.
        val delayed = SystemClock.uptimeMillis()
        assertTrue(coreRunning())
        run.until { EventBus.hasEvent(AppEvent.VPN_DISCONNECTED) && EventBus.dispatchedEvents.last() == AppEvent.IDLE }
        assertTrue(SystemClock.uptimeMillis() - delayed >= AppConfig.Vpn.DisconnectTimers().adClosedMs)
        assertFalse(coreRunning())
        // The service stopped itself through stopSelf.
        assertTrue(shadowOf(run.service!!.get()).isStoppedBySelf)
        assertEquals("Connect", run.status())
    }

    @Test
    fun aClickOnTheBeforeDisconnectAdTimesTheScreenLikeTheService() {
        // adClosedMs is 60 000 and adClickedMs is 500, so within the 5 000 ms wait below a
        // disconnect can only come from the click timer.
        start { it.copy(vpn = it.vpn.copy(disconnectTimers = AppConfig.Vpn.DisconnectTimers(adClosedMs = 60_000, adClickedMs = 500))) }
        connect()
        run.until { run.status() == "Connected" }
        tap()
        confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.until { EventBus.hasEvent(AppEvent.VPN_DISCONNECT_DELAYED) }
        // The ad reports a click: both countdowns take adClickedMs, not the ad-closed timer.
        InterstitialListenerAdapter(FairBidInterstitialNetwork).onClick(FairBidInterstitialNetwork.interstitial.placement)
        // UI_DISCONNECTING_SHORT_TIMEOUT shows the screen took the click timer too; both events
        // must appear within 5 000 ms.
        run.until(5_000) { EventBus.hasEvent(AppEvent.VPN_DISCONNECTED) && EventBus.hasEvent(AppEvent.UI_DISCONNECTING_SHORT_TIMEOUT) }
    }

    @Test
    fun rateUsShowsOnTheConfiguredConnectCounts() {
        // The Proxy profile ends a connect with AD_DONE -> UI_CONNECTED, where the count is kept.
        start {
            // Both interstitials are disabled from a fresh AppConfig's defaults, so only the
            // enabled flag differs from the stock settings.
            val interstitial = it.advertisement.dtFairBid.formats.interstitial.copy(
                beforeConnect = AppConfig().advertisement.dtFairBid.formats.interstitial.beforeConnect.copy(enabled = false),
                beforeDisconnect = AppConfig().advertisement.dtFairBid.formats.interstitial.beforeDisconnect.copy(enabled = false)
            )
            val fairBid = it.advertisement.dtFairBid.copy(formats = it.advertisement.dtFairBid.formats.copy(interstitial = interstitial))
            // Rate-us is asked for when the count stored before a connect is 2.
            val rateUs = it.app.dialogs.rateUs.copy(connects = listOf(2))
            it.copy(
                profile = AppConfig.Profile.Proxy, advertisement = it.advertisement.copy(dtFairBid = fairBid),
                app = it.app.copy(dialogs = it.app.dialogs.copy(rateUs = rateUs, disconnect = AppConfig.App.Dialogs.Disconnect(false)))
            )
        }
        val prefs = AppConfigStore.prefs()
        val dialog = run.main.findViewById<View>(R.id.rate_us_container)!!
        // count before the connect -> shown, count after
        for ((before, shown, after) in listOf(Triple(2, true, 3), Triple(3, false, 4), Triple(-1, false, -1))) {
            // The count is written before each connect, so each round starts from its own value
            // rather than the last round's.
            prefs.encode("pref_vpn_connected_count", before)
            connect()
            run.until { EventBus.isBlockedBy(AppEvent.UI_CONNECTED, AppEvent.BTN_CONNECT_CLICKED) }
            assertEquals("count $before", shown, dialog.visibility == View.VISIBLE)
            assertEquals(after, prefs.decodeInt("pref_vpn_connected_count", 0))
            // A tap outside the dialog's card closes it.
            if (shown) dialog.performClick()
            tap()
            // Each round waits for IDLE as the last event and the core stopped, so the next
            // connect starts from the idle screen.
            run.until { EventBus.dispatchedEvents.last() == AppEvent.IDLE && !coreRunning() }
        }
    }

    @Test
    fun rateUsCountsInTheAdProfileToo() {
        // The Ad profile ends a connect with AD_DONE -> VPN_RESTART -> UI_CONNECTED.
        start { it.copy(app = it.app.copy(dialogs = it.app.dialogs.copy(rateUs = it.app.dialogs.rateUs.copy(connects = listOf(6))))) }
        // 6 matches connects, so this connect shows the dialog and stores 7.
        AppConfigStore.prefs().encode("pref_vpn_connected_count", 6)
        connect()
        run.until { EventBus.hasEvent(AppEvent.VPN_RESTART) && run.status() == "Connected" }
        assertEquals(View.VISIBLE, run.main.findViewById<View>(R.id.rate_us_container)!!.visibility)
        assertEquals(7, AppConfigStore.prefs().decodeInt("pref_vpn_connected_count", 0))
    }
}
