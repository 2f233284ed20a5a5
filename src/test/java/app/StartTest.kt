/*
 * Covers the start sequence from stored slot 0 through the config download to the idle screen. The
 * cases are a served config, a missing one, the consent dialog and a forced update. Each test
 * builds an AppRun with a config change, launches it, and waits with until() for an event or for a
 * view to become visible. Each asserts the dispatched events, App.appConfig, the preferences and
 * view visibility.
 */
package app

import ads.AppConfigStore
import ads.EventBus
import android.view.View
import app.core.AppEvent
import app.dto.AppConfig
import com.raxolvpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var run: AppRun

    @After
    fun close() = run.close()

    @Test
    fun startReachesIdleWithTheServedConfig() {
        run = AppRun(noAgreement)
        // A slot the served list no longer has is cleared with its core config.
        AppConfigStore.prefs().encode("pref_config_app1", byteArrayOf(1))
        AppConfigStore.prefs().encode("pref_config_xray1", byteArrayOf(1))
        run.launch().until { EventBus.hasEvent(AppEvent.IDLE) && run.status() == "Connect" }
        assertTrue(EventBus.hasEvent(AppEvent.DOWNLOAD_CONFIG_SUCCESS))
        assertEquals("served", App.appConfig.app.shareText)
        // Slot 0's core config is stored from the served xray0.json.
        assertTrue(AppConfigStore.prefs().containsKey("pref_config_xray0"))
        assertFalse(AppConfigStore.prefs().containsKey("pref_config_app1") || AppConfigStore.prefs().containsKey("pref_config_xray1"))
    }

    @Test
    fun failedDownloadKeepsTheStoredConfigAndGoesIdle() {
        run = AppRun(noAgreement)
        // Without app0.json the config download fails.
        File(run.dir, "app0.json").delete()
        run.launch().until { EventBus.hasEvent(AppEvent.IDLE) }
        assertTrue(EventBus.hasEvent(AppEvent.DOWNLOAD_CONFIG_FAILED))
        assertFalse(EventBus.hasEvent(AppEvent.DOWNLOAD_CONFIG_SUCCESS))
        // The stored slot-0 config sets only the API URL, so shareText stays at its default.
        assertEquals("", App.appConfig.app.shareText)
        assertEquals(run.server.configUrl, App.appConfig.app.api.url)
    }

    @Test
    fun agreementAcceptStoresConsentAndDeclineFinishes() {
        // The default served config leaves the agreement on.
        run = AppRun().launch()
        val dialog = run.main.findViewById<View>(R.id.agreement_dialog_root)!!
        run.until { dialog.visibility == View.VISIBLE }
        // The config is not downloaded before consent.
        assertFalse(EventBus.hasEvent(AppEvent.DOWNLOAD_CONFIG_SUCCESS))
        run.main.findViewById<View>(R.id.agreement_accept_button)!!.performClick()
        run.until { EventBus.hasEvent(AppEvent.IDLE) }
        assertEquals(View.GONE, dialog.visibility)
        assertTrue(run.main.mmkv.getBoolean("pref_privacy_consent", false))

        // The next start asks no more; a fresh install that declines closes the app.
        run.close()
        // A new run shares the preferences, so consent is removed to act as a fresh install.
        run = AppRun()
        AppConfigStore.prefs().remove("pref_privacy_consent")
        run.launch()
        run.until { run.main.findViewById<View>(R.id.agreement_dialog_root)!!.visibility == View.VISIBLE }
        run.main.findViewById<View>(R.id.agreement_cancel_button)!!.performClick()
        // Declining finishes the activity right away, without a wait.
        assertTrue(run.main.isFinishing)
        assertFalse(run.main.mmkv.getBoolean("pref_privacy_consent", false))
    }

    @Test
    fun forcedUpdateAtStartShowsTheUpgradeAndTheDialogWithoutCancel() {
        val update = AppConfig.App.Dialogs.Update(force = true, version = 10719)
        run = AppRun(dialogs { it.copy(agreement = AppConfig.App.Dialogs.Agreement(enabled = false), update = update) }).launch()
        val dialog = run.main.findViewById<View>(R.id.update_dialog_root)!!
        run.until { dialog.visibility == View.VISIBLE }
        assertTrue(EventBus.hasEvent(AppEvent.UPDATE_FORCE_AVAILABLE))
        assertEquals(View.VISIBLE, run.main.findViewById<View>(R.id.upgrade)!!.visibility)
        // A forced update offers no way to dismiss the dialog.
        assertEquals(View.GONE, run.main.findViewById<View>(R.id.update_cancel_button)!!.visibility)
    }
}
