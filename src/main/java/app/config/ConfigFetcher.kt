package app.config

import app.App
import app.core.CodeNames
import app.core.Launch
import app.dto.AppConfig
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger2

/**
 * Downloads the configs: api.url with api.http first, then each backup URL with api.backup.http,
 * until one answers with a readable ConfigResponse.
 *
 * Request: a POST of App.params as JSON (postJson, which also adds http.body and the JSON
 * content type), like the analytics requests, so the API knows the app, version and user token.
 *
 * The result goes to onConfigs on Main, once, guarded by finished. Every failed URL counts in
 * attempts; when all have failed, onFailed runs on Main. Blocking requests: run it on IO.
 */
class ConfigFetcher(
    private val api: AppConfig.App.Api,
    private val finished: AtomicBoolean,
    private val onConfigs: (Any?) -> Unit,
    private val attempts: AtomicInteger,
    private val onFailed: () -> Any,
) {
    private val TAG = CodeNames.moduleName(CodeNames.API)

    suspend operator fun invoke() {
        val sources = listOf(api.url to api.http) + api.backup.urls.map { it to api.backup.http }
        for ((url, http) in sources) {
            if (finished.get()) {
                return
            }
            val configs = fetch(url, http)
            if (configs != null) {
                Logger2.info(TAG, "configs loaded: $url")
                if (finished.compareAndSet(false, true)) {
                    Launch.main { onConfigs(configs) }
                }
                return
            }
            Logger2.warn(TAG, "configs failed (${attempts.incrementAndGet()}): $url")
        }
        if (!finished.get()) {
            Launch.main { onFailed() }
        }
    }

    private suspend fun fetch(url: String, http: AppConfig.Http): ConfigResponse? {
        // A copy, since postJson adds http.body to the map it gets.
        val result = HttpClientHelper.postJson(url, http, App.params.toMutableMap())
        val body = result.body
        if (!result.success || body == null) {
            return null
        }
        return try {
            App.gson.fromJson(String(body, Charsets.UTF_8), ConfigResponse::class.java)
        } catch (e: Exception) {
            Logger2.error(TAG, e)
            null
        }
    }
}
