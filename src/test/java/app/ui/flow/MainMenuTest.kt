/*
 * Drives the main screen's menu items as a user would, under Robolectric. A test starts an AppRun,
 * mostly through idle(), taps views by id with menu() and view(), waits with run.until, then
 * checks what the tap left behind. Results are read from MMKV prefs, intents the activity started,
 * dialogs on screen, the update and rate-us views and the analytics posts the local server
 * recorded. dialog(), press() and started() each block until the looper has shown, dismissed or
 * started what the next assertion reads.
 */
package app.ui.flow

import ads.AppConfigStore
import ads.EventBus
import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import app.App
import app.AppRun
import app.core.AppEvent
import app.core.Language
import app.dto.AppConfig
import app.dialogs
import app.noAgreement
import app.ui.MainActivity
import com.raxolvpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The main screen's menu items and the dialogs they open, driven as a user taps them. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    /**
     * Every test assigns it before close() runs after it.
     */
    private lateinit var run: AppRun

    @After
    fun close() = run.close()

    /** Starts the app without the agreement dialog and waits for the idle screen. */
    private fun idle(change: (AppConfig) -> AppConfig = { it }) {
        // noAgreement is applied first and change after it, so a test's change sees the agreement
        // already off.
        run = AppRun { change(noAgreement(it)) }
        run.launch().until { EventBus.hasEvent(AppEvent.IDLE) }
    }

    /** Lets the app run for a while when the test expects nothing to happen. */
    private fun settle(ms: Long = 300) {
        // Wall-clock time, not SystemClock: run.until keeps turning until the real milliseconds
        // have passed, giving queued work the chance to run.
        val end = System.currentTimeMillis() + ms
        run.until { System.currentTimeMillis() >= end }
    }

    private fun view(id: Int): View = run.main.findViewById(id)!!

    /** Opens the menu panel and taps one of its items. */
    private fun menu(item: Int) {
        // The menu button is tapped only when the panel is hidden, so two menu() calls in a row
        // open the panel once.
        if (view(R.id.menu_panel).visibility != View.VISIBLE) view(R.id.menu_button).performClick()
        view(item).performClick()
    }

    /** Waits for a new dialog on screen. */
    private fun dialog(before: android.app.Dialog? = null): AlertDialog {
        // The identity check skips the dialog passed as before, even while it is still the latest
        // one; with the default null, any showing dialog qualifies.
        run.until { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        // Throws ClassCastException if the latest dialog is not a framework AlertDialog.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Taps a dialog button; its listener and the dismiss run from the main looper. */
    private fun press(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        run.until { !dialog.isShowing }
    }

    private fun started(): Intent {
        run.until { shadowOf(run.main).peekNextStartedActivity() != null }
        // peekNextStartedActivity waits without taking the intent; nextStartedActivity then takes
        // it, so a second started() call waits for a newer one.
        return shadowOf(run.main).nextStartedActivity
    }

    @Test
    fun languageChangeStoresItAndRestartsInItCancelChangesNothing() {
        idle()
        menu(R.id.action_button_1)
        var dialog = dialog()
        val list = dialog.listView
        // The order fixes the picks below: position 2 is فارسی, stored as id 1, one below its
        // position, as English is 0 at position 1.
        assertEquals(listOf("Auto", "English", "فارسی", "中文", "Русский"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        // No stored language reads as English (id 0).
        assertEquals(1, list.checkedItemPosition)
        // Picking an item alone stores nothing; the choice is saved only through the positive
        // button.
        list.performItemClick(null, 2, 2L)
        press(dialog, DialogInterface.BUTTON_NEGATIVE)
        assertFalse(run.main.mmkv.containsKey("pref_language"))
        // Cancel leaves the activity running, with no restart.
        assertFalse(run.main.isFinishing)

        menu(R.id.action_button_1)
        dialog = dialog(dialog)
        dialog.listView.performItemClick(null, 2, 2L)
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, run.main.mmkv.decodeInt("pref_language", 0))
        // The positive button stores the pick, finishes this screen and starts a fresh
        // MainActivity.
        assertTrue(run.main.isFinishing)
        val restart = shadowOf(run.main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // setup() creates, starts and resumes the restarted activity from the captured intent, so
        // its configuration shows the stored locale.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("fa", again.resources.configuration.locales[0].language)
        // The screen speaks the picked language, right to left.
        assertEquals("زبان", again.findViewById<TextView>(R.id.action_button_1)!!.text.toString())
        assertEquals(View.LAYOUT_DIRECTION_RTL, again.window.decorView.layoutDirection)
        // Two IDLE events: one from the first screen, one from the restarted one.
        run.until { EventBus.dispatchedEvents.count { it == AppEvent.IDLE } == 2 }
    }

    @Test
    fun languageAutoPutsTheDeviceLocaleBack() {
        run = AppRun(noAgreement)
        // Persian was picked before: this screen starts in it.
        AppConfigStore.prefs().encode("pref_language", Language.Persian.id)
        run.launch().until { EventBus.hasEvent(AppEvent.IDLE) }
        assertEquals("fa", run.main.resources.configuration.locales[0].language)
        menu(R.id.action_button_1)
        val dialog = dialog()
        dialog.listView.performItemClick(null, 0, 0L)
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals(Language.Auto.id, run.main.mmkv.decodeInt("pref_language", 0))
        // Builds the restart from the intent the positive button started.
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(run.main).nextStartedActivity).setup().get()
        // The device's own locale (en).
        assertEquals("en", again.resources.configuration.locales[0].language)
        run.until { EventBus.dispatchedEvents.count { it == AppEvent.IDLE } == 2 }
    }

    @Test
    fun rateSubmitSendsTheStarsThenReviewsAGoodRatingCloseOnlyHides() {
        // Adding BTN_RATE_SUBMIT to the tracked events makes a submit reach the local server's
        // /analytics path, where analyticsPosts() finds it.
        idle { it.copy(analytics = it.analytics.copy(events = it.analytics.events + AppEvent.BTN_RATE_SUBMIT)) }
        val container = view(R.id.rate_us_container)
        val stars = view(R.id.rate_us_rating_bar) as RatingBar
        val rate = view(R.id.rate_us_positive_button)
        // Both ways to close are tried: the negative button, and a tap on the container outside
        // its card.
        for (close in listOf(R.id.rate_us_negative_button, R.id.rate_us_container)) {
            menu(R.id.action_button_2)
            run.until { container.visibility == View.VISIBLE }
            // With no stars given, the rate button stays hidden.
            assertEquals(View.GONE, rate.visibility)
            view(close).performClick()
            assertEquals(View.GONE, container.visibility)
        }
        // Closing in either way sent nothing.
        assertFalse(EventBus.hasEvent(AppEvent.BTN_RATE_SUBMIT))

        // A low rating is sent but asks for no review; a good one goes on to the review, which
        // turns the rate dialog off for good (connected count -1). The review runs on the main
        // looper before the analytics POST can arrive.
        for ((given, count) in listOf(2 to 0, 4 to -1)) {
            menu(R.id.action_button_2)
            run.until { container.visibility == View.VISIBLE }
            // Setting the rating is what shows the rate button.
            stars.rating = given.toFloat()
            assertEquals(View.VISIBLE, rate.visibility)
            rate.performClick()
            assertEquals(View.GONE, container.visibility)
            // The post may arrive after the click returns, so this waits for a body with this
            // exact star count.
            run.until { run.server.analyticsPosts().any { it.contains("\"stars\":$given") } }
            assertTrue(run.server.analyticsPosts().last().contains("\"event\":\"BTN_RATE_SUBMIT\""))
            assertEquals(count, run.main.mmkv.decodeInt("pref_vpn_connected_count", 0))
        }
    }

    @Test
    fun shareOffersTheShareTextInAChooser() {
        idle()
        menu(R.id.action_button_3)
        val chooser = started()
        // The share goes through a system chooser that wraps the ACTION_SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("served", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun updateAcceptOpensTheFirstInstalledStoreOrElseTheBrowser() {
        // linkedMapOf keeps this order for the lookup: the Huawei store first, then Play, then the
        // "" entry as the browser fallback; %p becomes the app's package name.
        val source = linkedMapOf(
            "com.huawei.appmarket" to "appmarket://details?id=%p",
            "com.android.vending" to "market://details?id=%p",
            "" to "https://play.google.com/store/apps/details?id=%p",
        )
        val packages = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
        // Only the Play store is installed, so the Huawei entry is passed over.
        packages.installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        // useVpn false lets the update dialog show on the idle screen without connecting.
        idle(dialogs { it.copy(update = AppConfig.App.Dialogs.Update(version = 10719, useVpn = false, source = source)) })
        val dialog = view(R.id.update_dialog_root)
        run.until { dialog.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view(R.id.update_cancel_button).visibility)
        view(R.id.update_accept_button).performClick()
        assertEquals(View.GONE, dialog.visibility)
        val store = started()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.raxolvpn", store.dataString)
        // The intent is bound to the store package, unlike the browser intent below.
        assertEquals("com.android.vending", store.`package`)

        // With no store installed, only the "" entry is left to match.
        packages.deletePackage("com.android.vending")
        // The fourth menu item runs the same source lookup and here starts an intent straight
        // away.
        menu(R.id.action_button_4)
        val browser = started()
        assertEquals("https://play.google.com/store/apps/details?id=com.raxolvpn", browser.dataString)
        // With no package set, any app that can view https URLs may take it.
        assertNull(browser.`package`)
    }

    @Test
    fun optionalUpdateShowsAtMostShowTimesPerVersionOnlyInTheConfiguredVpnState() {
        idle(dialogs { it.copy(update = AppConfig.App.Dialogs.Update(version = 10719, showTimes = 2, useVpn = false)) })
        val dialog = view(R.id.update_dialog_root)
        // The start check showed it once; each later check may show it until showTimes is reached.
        fun check(update: AppConfig.App.Dialogs.Update): Boolean {
            App.appConfig = App.appConfig.copy(app = App.appConfig.app.copy(dialogs = App.appConfig.app.dialogs.copy(update = update)))
            view(R.id.update_cancel_button).performClick()
            assertEquals(View.GONE, dialog.visibility)
            EventBus.dispatchEvent(AppEvent.UPDATE_SIMPLE_CHECK)
            settle()
            return dialog.visibility == View.VISIBLE
        }
        // Traced from here: the start check showed it (1 of 2); the first check shows it again (2
        // of 2); the second is refused; 10720 with useVpn is refused while disconnected; 10720
        // without it shows and starts a new count at 1.
        run.until { dialog.visibility == View.VISIBLE }
        val update = App.appConfig.app.dialogs.update
        assertTrue(check(update))
        assertFalse(check(update))
        assertFalse(check(update.copy(version = 10720, useVpn = true)))
        assertTrue(check(update.copy(version = 10720)))
        // The stored count belongs to 10720 now, not to the 2 showings of 10719.
        assertEquals(1, run.main.mmkv.decodeInt("pref_app_update_show_count", 0))
    }

    @Test
    fun optionalUpdateWithUseVpnShowsOnceConnected() {
        // Ping is off, so the connect succeeds without the local /ping; useVpn stays at its
        // default, which this test expects to hold the dialog back until connected.
        idle { dialogs { d -> d.copy(update = AppConfig.App.Dialogs.Update(version = 10800, showTimes = 2)) }(it).copy(ping = it.ping.copy(enabled = false)) }
        val dialog = view(R.id.update_dialog_root)
        // Hidden while idle.
        assertEquals(View.GONE, dialog.visibility)
        run.tapCircle()
        run.allowVpn()
        run.until { dialog.visibility == View.VISIBLE }
        assertTrue(EventBus.isVpnConnected())
        // One showing so far for this version.
        assertEquals(1, run.main.mmkv.decodeInt("pref_app_update_show_count", 0))
    }

    @Test
    fun notificationPermissionIsAskedOnceTheScreenIsResumed() {
        run = AppRun(noAgreement)
        // Denied, so the check has to ask for POST_NOTIFICATIONS.
        shadowOf(run.app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        run.launch()
        // The user leaves the screen before the check: the request waits for the return.
        run.activity.pause()
        run.until { EventBus.hasEvent(AppEvent.PERMISSION_NOTIFICATION_REQUEST) }
        settle(500)
        // 500 ms passed with the screen paused, and still no request was made.
        assertNull(shadowOf(run.main).lastRequestedPermission)
        run.activity.resume()
        run.until { shadowOf(run.main).lastRequestedPermission != null }
        val asked = shadowOf(run.main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        assertFalse(EventBus.hasEvent(AppEvent.PERMISSION_NOTIFICATION_SUCCESS))
        // The user's denial is fed back by hand; the flow still ends with
        // PERMISSION_NOTIFICATION_SUCCESS.
        run.main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        run.until { EventBus.hasEvent(AppEvent.IDLE) }
        assertTrue(EventBus.hasEvent(AppEvent.PERMISSION_NOTIFICATION_SUCCESS))

        // Below API 33 there is nothing to ask: the check goes straight on.
        EventBus.dispatchedEvents.clear()
        val sdk = Build.VERSION.SDK_INT
        // Overrides the static SDK_INT by reflection; the finally block puts the real value back
        // for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            EventBus.dispatchEvent(AppEvent.PERMISSION_NOTIFICATION_CHECK)
            run.until { EventBus.hasEvent(AppEvent.PERMISSION_NOTIFICATION_SUCCESS) }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // On API 32, no request event was dispatched.
        assertFalse(EventBus.hasEvent(AppEvent.PERMISSION_NOTIFICATION_REQUEST))
        run.until { EventBus.hasEvent(AppEvent.IDLE) }
    }

    @Test
    fun gdprYesStoresTheConsentNoLeavesIt() {
        idle(dialogs { it.copy(gdpr = AppConfig.App.Dialogs.Gdpr(html = "We keep your data safe.")) })
        menu(R.id.action_button_5)
        var dialog = dialog()
        // The html text is shown as the dialog's message.
        assertEquals("We keep your data safe.", shadowOf(dialog).message.toString())
        press(dialog, DialogInterface.BUTTON_NEGATIVE)
        // No leaves the key absent rather than storing false.
        assertFalse(run.main.mmkv.containsKey("pref_gdpr_consent"))

        menu(R.id.action_button_5)
        dialog = dialog(dialog)
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        // Yes stores true.
        assertTrue(run.main.mmkv.getBoolean("pref_gdpr_consent", false))
    }
}
