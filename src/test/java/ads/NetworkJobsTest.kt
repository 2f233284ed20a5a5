/*
 * Checks the jobs the app starts from the served config: analytics posts, asset downloads and the
 * URL checker. Each test rewrites the served app0.json through serve() before launch, then drives
 * the app with AppRun.until. It inspects the local server's recorded requests, the dispatched
 * events, the preferences and the assets directory. Some steps call the senders directly after the
 * launch to test follow-up runs without restarting the app.
 */
package ads

import android.os.Build
import app.App
import app.AppRun
import app.core.AppEvent
import app.core.CodeNames
import app.dto.AppConfig
import app.ui2.DeviceInfo2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Analytics, asset download and checker, started by the app from the served config. */
@RunWith(RobolectricTestRunner::class)
class NetworkJobsTest {
    /**
     * Set by serve() in each test and closed after it.
     */
    private lateinit var run: AppRun

    @After
    fun close() = run.close()

    /** Serves the config [change] makes (with the local URLs known), agreement off; not launched. */
    private fun serve(change: AppRun.(AppConfig) -> AppConfig): AppRun {
        // The AppRun constructor has already written the default served config. The rewrite below
        // replaces it before launch() fetches it.
        run = AppRun()
        val c = run.change(run.served)
        val dialogs = c.app.dialogs.copy(agreement = AppConfig.App.Dialogs.Agreement(enabled = false))
        // The agreement is switched off so the start does not stop at the consent dialog.
        File(run.dir, "app0.json").writeText(App.gson.toJson(c.copy(app = c.app.copy(dialogs = dialogs))))
        return run
    }

    /**
     * Lowercase hex digest. Formatting a negative byte with %02x gives its unsigned value, so a -1
     * byte gives "ff".
     */
    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    // Copied first: the downloader dispatches from IO while the test reads.
    private fun count(event: AppEvent) = EventBus.dispatchedEvents.toTypedArray().count { it == event }

    /**
     * Parses every analytics body the server got and keeps those whose event field matches, or all
     * of them when event is null. It then takes the i-th, so it throws when fewer have arrived.
     */
    private fun post(i: Int, event: AppEvent? = null): JsonObject =
        run.server.analyticsPosts().map { JsonParser.parseString(it).asJsonObject }
            .filter { event == null || it["event"].asString == event.name }[i]

    /**
     * Re-read on each use rather than kept.
     */
    private val prefs get() = AppConfigStore.prefs()

    @Test
    fun installAndLanguageEventsArePostedWithAllParamsAndTheCallbackRunsOnceOnSuccess() {
        val installed = AppEvent.ANALYTICS_APP_INSTALLED
        serve {
            // Only the two listed events are posted. The data map and http.body entries are
            // expected as top-level fields of each post.
            it.copy(analytics = it.analytics.copy(
                events = setOf(installed, AppEvent.ANALYTICS_DEVICE_LANG), data = mapOf("src" to "config", "ver" to "config-ver"),
                http = AppConfig.Http(listOf(2), 0, body = mapOf("b" to "body"))
            ))
        }
        // This value must arrive as uid but must never reach the log.
        prefs.encode("pref_user_token", "secret")
        // Waits until the install callback has written the version and both posts have arrived.
        run.launch().until { prefs.getInt("pref_current_version", 0) == 10718 && run.server.analyticsPosts().size == 2 }
        // The device language goes in its own event, once per new language.
        assertEquals("en", post(0, AppEvent.ANALYTICS_DEVICE_LANG)["lang"].asString)
        // The sent language is remembered, which is how the same language is not sent twice.
        assertEquals("en", prefs.getString("pref_analytics_lang", ""))
        val first = post(0, installed)
        assertEquals("ANALYTICS_APP_INSTALLED", first["event"].asString)
        assertEquals("com.raxolvpn", first["app"].asString)
        // ver comes from the config's data map.
        assertEquals("config-ver", first["ver"].asString)
        assertEquals("secret", first["uid"].asString)
        assertEquals(Build.MODEL, first["model"].asString)
        assertEquals("body", first["b"].asString)
        val logs = ShadowLog.getLogsForTag(AnalyticsDispatcher.TAG).map { it.msg }
        assertTrue(logs.any { it.startsWith("sent: ANALYTICS_APP_INSTALLED") })
        assertFalse(logs.any { it.contains("secret") })

        // Sent again: the queued device params and the callback were used up by the first send.
        prefs.encode("pref_current_version", 0)
        runBlocking { AnalyticsEventSender(installed)() }
        // The device fields went with the first send only, so the repeat has no model.
        assertNull(post(1, installed)["model"])
        assertEquals(0, prefs.getInt("pref_current_version", 0))

        // A failed send drops the callback without running it.
        var ran = false
        // Swapping the global config sends the next post to a path that the test treats as
        // failing.
        App.appConfig = App.appConfig.copy(analytics = App.appConfig.analytics.copy(url = run.server.baseUrl + "/none"))
        AnalyticsDispatcher.registerCallback(installed) { ran = true }
        runBlocking { AnalyticsEventSender(installed)() }
        assertFalse(ran)
        // A failed send also removes the callback from the map, not just skips it.
        assertFalse(AnalyticsDispatcher.callbacks.containsKey(installed))
    }

    @Test
    fun assetsAreDownloadedCheckAfterSecLaterVerifiedUnzippedAndReplaced() {
        // A zip with one entry, geo.dat, whose md5 the config lists for geo.zip.
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("geo.dat")); it.write("new geo".toByteArray()) }
        }.toByteArray()
        serve {
            // The linked set keeps download order. kept.dat's listed hash equals the stored one
            // written below.
            val items = linkedSetOf(
                AppConfig.Asset(server.assetUrl("kept.dat"), "stored"),
                AppConfig.Asset(server.assetUrl("geo.zip"), md5(zip)),
                AppConfig.Asset(server.assetUrl("rules.txt"), md5("fresh".toByteArray())),
            )
            // The leading 1 is the checkAfterSec delay that the comment below refers to.
            it.copy(assets = AppConfig.Assets(1, AppConfig.Http(listOf(2), 0), items))
        }
        // The local server serves files from run.dir.
        File(run.dir, "geo.zip").writeBytes(zip)
        File(run.dir, "rules.txt").writeText("fresh")
        val assets = File(DeviceInfo2.getAssetsDir(run.app))
        // This file must be overwritten by the unzipped entry.
        File(assets, "geo.dat").writeText("old geo")
        prefs.encode("pref_asset_name_kept.dat", "stored")

        // Not dispatched with the config's other follow-ups, but checkAfterSec later.
        run.launch().until { EventBus.hasEvent(AppEvent.UPDATE_FORCE_CHECK) }
        assertFalse(EventBus.hasEvent(AppEvent.DOWNLOAD_ASSETS))
        // Two successes: geo.zip and rules.txt. The job is finished only once its tmp staging
        // directory is gone.
        run.until { count(AppEvent.DOWNLOAD_ASSET_SUCCESS) == 2 && !File(assets, "tmp").exists() }

        assertEquals("new geo", File(assets, "geo.dat").readText())
        assertEquals("fresh", File(assets, "rules.txt").readText())
        // Only the zip's entries land in assets, not the archive itself.
        assertFalse(File(assets, "geo.zip").exists())
        // The stored hash is keyed by the asset's file name.
        assertEquals(md5(zip), prefs.getString("pref_asset_name_geo.zip", ""))
        assertEquals(0, count(AppEvent.DOWNLOAD_ASSET_FAILED))
        // The asset whose stored md5 matches is not fetched.
        assertFalse(run.server.requests().any { it.path.endsWith("kept.dat") })
    }

    @Test
    fun aHashMismatchOrFailedDownloadKeepsTheOldFileAndTheOthersGoOn() {
        serve {
            // bad.dat is served with content that does not match its hash, gone.dat is never
            // written so its fetch fails, and good.dat matches.
            val items = linkedSetOf(
                AppConfig.Asset(server.assetUrl("bad.dat"), md5("expected".toByteArray())),
                AppConfig.Asset(server.assetUrl("gone.dat"), md5("x".toByteArray())),
                AppConfig.Asset(server.assetUrl("good.dat"), md5("good".toByteArray())),
            )
            // A delay of 0 starts the asset check without waiting.
            it.copy(assets = AppConfig.Assets(0, AppConfig.Http(listOf(2), 0), items))
        }
        File(run.dir, "bad.dat").writeText("tampered")
        File(run.dir, "good.dat").writeText("good")
        val assets = File(DeviceInfo2.getAssetsDir(run.app))
        File(assets, "bad.dat").writeText("old")

        run.launch().until { count(AppEvent.DOWNLOAD_ASSET_SUCCESS) == 1 && !File(assets, "tmp").exists() }
        val outcomes = EventBus.dispatchedEvents.toTypedArray().filter { it.name.startsWith("DOWNLOAD_ASSET_") }
        // The outcomes follow the set's order, so the two failures did not stop the third
        // download.
        assertEquals(listOf(AppEvent.DOWNLOAD_ASSET_FAILED, AppEvent.DOWNLOAD_ASSET_FAILED, AppEvent.DOWNLOAD_ASSET_SUCCESS), outcomes)
        assertEquals("old", File(assets, "bad.dat").readText())
        assertEquals("good", File(assets, "good.dat").readText())
        // A failed asset records no hash.
        assertFalse(prefs.containsKey("pref_asset_name_bad.dat"))
        assertFalse(prefs.containsKey("pref_asset_name_gone.dat"))
    }

    @Test
    fun checkerProbesTheListedUrlsAndReportsTheirTimes() {
        serve {
            it.copy(
                checker = AppConfig.Checker(true, server.assetUrl("checker.json"), AppConfig.Http(listOf(2), 0)),
                analytics = it.analytics.copy(events = setOf(AppEvent.CHECKER_REPORT), http = AppConfig.Http(listOf(2), 0)),
            )
        }
        // One reachable URL and one path expected to fail.
        File(run.dir, "checker.json").writeText(
            """{"items":[{"name":"api","url":"${run.server.pingUrl}"},{"name":"down","url":"${run.server.baseUrl}/down"}]}"""
        )
        run.launch().until { run.server.analyticsPosts().isNotEmpty() }
        val report = post(0)
        assertEquals("CHECKER_REPORT", report["event"].asString)
        // A reachable item reports a time of zero or more, and an unreachable one reports -1.
        assertTrue(report["api"].asLong >= 0)
        assertEquals(-1L, report["down"].asLong)

        // A list that is not JSON (a Wi-Fi login page) is a failed download: no throw, no report.
        File(run.dir, "checker.json").writeText("<html><body>Sign in to the Wi-Fi</body></html>")
        // A direct second run reads the rewritten file.
        runBlocking { CheckerRunner().runChecks() }
        // Delivers anything the run posted to the main thread before counting, so a second report
        // would show up.
        ShadowLooper.idleMainLooper()
        assertEquals(1, count(AppEvent.CHECKER_REPORT))
        val logs = ShadowLog.getLogsForTag(CodeNames.moduleName(CodeNames.CHECKER)).map { it.msg }
        assertTrue(logs.contains("cant load checker config"))
    }
}
