package app

import ads.AppConfigStore
import app.core.AppEvent
import ads.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var run: AppRun

    @After
    fun close() = run.close()

    @Test
    fun startReachesIdleWithTheServedConfig() {
        run = AppRun { it.copy(app = it.app.copy(dialogs = it.app.dialogs.copy(agreement = app.dto.AppConfig.App.Dialogs.Agreement(enabled = false)))) }.launch()
        run.until { EventBus.hasEvent(AppEvent.IDLE) && run.status() == "Connect" }
        assertEquals("served", App.appConfig.app.shareText)
        assertTrue(AppConfigStore.prefs().containsKey("pref_config_xray0"))
    }
}
