package ads

import app.App
import app.config.HttpClientHelper
import app.core.AppEvent
import app.core.CodeNames
import app.core.Launch
import app.dto.CheckerConfig
import logging.Logger2

/**
 * Probes the URLs listed by the checker config and reports each one's response time (-1 when it
 * failed) with CHECKER_REPORT. Blocking requests: run it on IO.
 */
class CheckerRunner {
    private val TAG = CodeNames.moduleName(CodeNames.CHECKER)

    suspend fun runChecks() {
        val checker = App.appConfig.checker
        if (!checker.enabled) {
            return
        }
        val response = HttpClientHelper.sendGet(checker.url, checker.http)
        val body = response.body
        // A body that is no checker list (a Wi-Fi login page) counts as a failed download.
        val config = if (!response.success || body == null) null else try {
            App.gson.fromJson(String(body, Charsets.UTF_8), CheckerConfig::class.java)
        } catch (e: Exception) {
            null
        }
        if (config == null) {
            Logger2.warn(TAG, "cant load checker config")
            return
        }

        val results = LinkedHashMap<String, Any>()
        for (item in config.items) {
            val result = HttpClientHelper.sendGet(item.url, checker.http)
            results[item.name] = if (result.success) result.time else -1L
        }
        Logger2.info(TAG, "checked: $results")

        // Events are dispatched on Main, like every other dispatch the screen reacts to.
        Launch.main {
            AnalyticsDispatcher.addParams(AppEvent.CHECKER_REPORT, results)
            EventBus.dispatchEvent(AppEvent.CHECKER_REPORT, 0L)
        }
    }
}
