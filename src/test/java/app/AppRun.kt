package app

import ads.AppConfigStore
import ads.EventBus
import ads.TaskManager
import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import apiserver.LocalApiServer
import app.core.AppEvent
import app.dto.AppConfig
import app.service.VPNService
import app.ui.MainActivity
import com.raxolvpn.R
import gartalor.Gartalor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * Runs the app as the device would: the local API stand-in serves the config, the stored slot 0
 * (the setting) points the app at it, the main looper and IO threads run until a condition holds,
 * and a service the app starts is created and started here, as the system does.
 */
class AppRun(configure: (AppConfig) -> AppConfig = { it }) {
    val dir: File = Files.createTempDirectory("api").toFile()
    val server = LocalApiServer(dir).apply { start() }
    val app: App = org.robolectric.RuntimeEnvironment.getApplication() as App
    var service: ServiceController<VPNService>? = null
    lateinit var activity: ActivityController<MainActivity>

    /** The config the server serves: every URL on this machine. */
    val served: AppConfig = configure(
        App.gson.fromJson(
            """{"app":{"api":{"url":"${server.configUrl}"},"shareText":"served"},
               "ping":{"url":"${server.pingUrl}"},"analytics":{"url":"${server.analyticsUrl}"}}""",
            AppConfig::class.java
        )
    )

    init {
        EventBus.dispatchedEvents.clear()
        EventBus.pendingEvents.clear()
        TaskManager.cancelAll(emptySet())
        File(dir, "app0.json").writeText(App.gson.toJson(served))
        File(dir, "xray0.json").writeText("""{"outbounds":[]}""")
        // The setting: slot 0 holds a config whose API URL is this machine's.
        val start = AppConfig(app = AppConfig.App(api = AppConfig.App.Api(url = server.configUrl)))
        AppConfigStore.prefs().encode("pref_config_app0", Gartalor.e(App.gson.toJson(start).toByteArray()))
        AppConfigStore.selectConfig(0)
        // The user has answered the notification prompt.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun launch(): AppRun {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        return this
    }

    val main: MainActivity get() = activity.get()

    fun status(): String = main.findViewById<TextView>(R.id.status_text)!!.text.toString()

    /** The big circle: connect when idle, disconnect when connected. */
    fun tapCircle() = main.findViewById<android.view.View>(R.id.circle_big)!!.performClick()

    /** The system's VPN consent screen comes up and the user allows it; returns the status shown meanwhile. */
    fun allowVpn(): String {
        val screen = shadowOf(main)
        until { screen.peekNextStartedActivityForResult() != null }
        val status = status()
        screen.receiveResult(screen.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, null)
        return status
    }

    /** Runs the app until [condition] holds; the clock moves with real time. */
    fun until(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; status '${status()}', events ${EventBus.dispatchedEvents.takeLast(12)}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            startRequestedService()
            Thread.sleep(5)
        }
    }

    private fun startRequestedService() {
        val intent: Intent = shadowOf(app).nextStartedService ?: return
        val controller = service ?: Robolectric.buildService(VPNService::class.java, intent).create().also { service = it }
        controller.withIntent(intent).startCommand(0, 1)
    }

    fun close() {
        // A ping still running would fail once the server stops and answer into the next test.
        val events = EventBus.dispatchedEvents
        until { events.count { it == AppEvent.VPN_PING } <= events.count { it == AppEvent.VPN_PING_SUCCESS || it == AppEvent.VPN_PING_FAILED } }
        server.stop()
        dir.deleteRecursively()
    }
}

/** The served config with its dialogs changed. */
fun dialogs(change: (AppConfig.App.Dialogs) -> AppConfig.App.Dialogs): (AppConfig) -> AppConfig =
    { it.copy(app = it.app.copy(dialogs = change(it.app.dialogs))) }

/** No agreement dialog: the start goes on without asking. */
val noAgreement = dialogs { it.copy(agreement = AppConfig.App.Dialogs.Agreement(enabled = false)) }
