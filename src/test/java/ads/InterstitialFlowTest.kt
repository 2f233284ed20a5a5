package ads

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import app.AppRun
import app.core.AppEvent
import app.dto.AppConfig
import app.dto.Advertisement
import app.service.VPNService
import com.fyber.FairBid
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.Rewarded
import com.raxolvpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterstitialFlowTest {
    private lateinit var run: AppRun

    // The SDK stand-in is static: no filled or failing placement passes between tests.
    @Before
    fun sdk() {
        FairBid.reset(); Interstitial.reset(); Rewarded.reset()
    }

    @After
    fun close() {
        run.close()
        sdk()
    }

    /** The served config with its own placement per phase and no agreement dialog. */
    private fun start(
        profile: AppConfig.Profile = AppConfig.Profile.Ad, useVpn: Boolean = true, connectSec: Int = 15,
        ac: Advertisement.Interstitial = Advertisement.Interstitial(placement = "ac"),
        bd: Advertisement.Interstitial = Advertisement.Interstitial(placement = "bd"),
    ) = AppRun {
        val formats = Advertisement.Formats(Advertisement.Interstitials(Advertisement.Interstitial(placement = "bc"), ac, bd))
        it.copy(
            profile = profile,
            app = it.app.copy(
                loading = it.app.loading.copy(connectSec = connectSec),
                dialogs = it.app.dialogs.copy(agreement = AppConfig.App.Dialogs.Agreement(enabled = false))
            ),
            advertisement = Advertisement(splash = Advertisement.Splash(useVpn), dtFairBid = Advertisement.AdNetworkConfig(formats = formats))
        )
    }.launch().also { r -> r.until { EventBus.hasEvent(AppEvent.IDLE) && r.status() == "Connect" } }

    private fun tapCircle() = run.main.findViewById<View>(R.id.circle_big)!!.performClick()

    /** The user allows the system's VPN consent screen, if it comes. */
    private fun allowVpn() {
        val activity = shadowOf(run.main)
        run.until { activity.peekNextStartedActivityForResult() != null || EventBus.isVpnConnected() }
        activity.nextStartedActivityForResult?.let { activity.receiveResult(it.intent, Activity.RESULT_OK, null) }
    }

    private fun count(event: AppEvent) = EventBus.dispatchedEvents.count { it == event }

    private fun connect() {
        tapCircle()
        allowVpn()
        run.until { run.status() == "Connected" }
    }

    /** The confirm dialog comes up and the user takes its positive button. */
    private fun confirm() {
        run.until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun beforeConnectAdShowsOnTheConnectTapThenConnectingGoesOn() {
        run = start(AppConfig.Profile.Proxy, useVpn = false)
        // The start loaded the before-connect ad behind the loading screen.
        assertTrue(EventBus.hasEvent(AppEvent.AD_BEFORE_CONNECT_READY))
        tapCircle()
        run.until { EventBus.hasEvent(AppEvent.AD_DONE) }
        assertEquals("bc", FairBidInterstitialNetwork.interstitial.placement)
        assertEquals(
            listOf(AppEvent.AD_SHOW, AppEvent.AD_SHOWED, AppEvent.AD_CLOSED, AppEvent.AD_DONE),
            EventBus.dispatchedEvents.takeLastWhile { it != AppEvent.BTN_CONNECT_CLICKED }.filter { it.name.startsWith("AD_") }
        )
        run.until { EventBus.dispatchedEvents.last() == AppEvent.IDLE }
        // The next tap connects; the after-connect ad shows on the way to the connected screen.
        tapCircle()
        allowVpn()
        run.until { run.status() == "Connected" }
        assertEquals("ac", FairBidInterstitialNetwork.interstitial.placement)
        assertEquals(2, count(AppEvent.AD_CLOSED))
        assertTrue(EventBus.isVpnConnected())
    }

    @Test
    fun loadFailuresAreSkippedByTheConnectFlow() {
        Interstitial.unavailable += listOf("bc", "ac")
        run = start(connectSec = 3)
        // The failed start load still ends on the idle screen, with no ad ready.
        assertTrue(EventBus.hasEvent(AppEvent.AD_LOAD_FAILED))
        assertFalse(EventBus.hasEvent(AppEvent.AD_BEFORE_CONNECT_READY))
        tapCircle()
        allowVpn()
        // The after-connect load fails too; the connecting timeout shows the tunnel connected.
        run.until { run.status() == "Connected" }
        assertEquals(2, count(AppEvent.AD_LOAD_FAILED))
        assertFalse(EventBus.hasEvent(AppEvent.AD_SHOW))
        assertTrue(EventBus.isVpnConnected())
    }

    @Test
    fun withNoAfterConnectAdTheConnectEndsAtOnce() {
        run = start(ac = Advertisement.Interstitial(enabled = false))
        tapCircle()
        allowVpn()
        // Nothing to load fails at once, well before the connecting timeout (connectSec 15).
        run.until(3_000) { run.status() == "Connected" }
        assertTrue(EventBus.hasEvent(AppEvent.AD_LOAD_FAILED))
    }

    @Test
    fun aFailedBeforeDisconnectAdGoesOnWithTheDisconnect() {
        Interstitial.unavailable += "bd"
        run = start()
        connect()
        tapCircle()
        confirm()
        // No "Connected" again while the disconnect waits for disconnectSec (15).
        run.until(3_000) { EventBus.isBlockedBy(AppEvent.VPN_DISCONNECTED, AppEvent.UI_DISCONNECTING) }
        assertFalse(EventBus.dispatchedEvents.takeLastWhile { it != AppEvent.UI_DISCONNECTING }.contains(AppEvent.UI_CONNECTED))
        assertEquals("Connect", run.status())
    }

    @Test
    fun aBeforeDisconnectAdThroughTheAdSlotShowsThenDisconnects() {
        run = start(bd = Advertisement.Interstitial(placement = "bd", changeProfile = true))
        connect()
        tapCircle()
        confirm()
        // The tunnel restarts with slot 0, the ad loads and shows, its close starts the delayed disconnect.
        run.until { EventBus.hasEvent(AppEvent.VPN_DISCONNECT_DELAYED) }
        assertTrue(EventBus.isBlockedBy(AppEvent.AD_SHOWED, AppEvent.UI_DISCONNECTING))
    }

    @Test
    fun rewardedAdGivesTurboAfterTheConfirmDialog() {
        run = start(connectSec = 3)
        connect()
        run.main.findViewById<View>(R.id.rewarded_button)!!.performClick()
        run.until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Watched just as the connect's timeout is due: the timeout leaves the connected screen alone.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        confirm()
        run.until { count(AppEvent.UI_CONNECTED_TURBO) == 2 }
        // The close after the completion does not drop the turbo screen.
        assertFalse(EventBus.dispatchedEvents.takeLastWhile { it != AppEvent.AD_REWARDED_LOAD }.contains(AppEvent.UI_CONNECTED))
        assertEquals("Turbo mode", run.status())
        val service = run.service!!.get()
        assertTrue(VPNService::class.java.getDeclaredField("turbo").apply { isAccessible = true }.getBoolean(service))
    }
}
