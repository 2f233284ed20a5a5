/*
 * Posts one analytics event as JSON and lets other code queue extra parameters and a success
 * callback for an event ahead of the send. Pending params and the callback are removed after every
 * send attempt, success or not, so each applies to one send only.
 */
package ads

import app.App
import app.config.HttpClientHelper
import app.core.AppEvent
import logging.Logger2

object AnalyticsDispatcher {
    val TAG: String = app.core.CodeNames.moduleName(app.core.CodeNames.ANALYTICS)
    val pendingParams = mutableMapOf<AppEvent, MutableMap<String, Any>>()
    val callbacks = mutableMapOf<AppEvent, () -> Unit>()

    suspend fun send(event: AppEvent) {
        val params = App.params.toMutableMap()
        val config = App.appConfig
        params.putAll(config.analytics.data)
        params["event"] = event

        if (pendingParams.containsKey(event)) {
            // Applied last, so a pending key, even "event", overrides App.params and the config
            // data.
            params.putAll(pendingParams[event]!!)
        }
        pendingParams.remove(event)

        val result = HttpClientHelper.postJson(config.analytics.url, config.analytics.http, params)

        // The user token is kept out of the log
        val loggedParams = params.filterKeys { it != "uid" }
        if (result.success) {
            Logger2.info(TAG, "sent: $event $loggedParams")
            callbacks[event]?.invoke()
        } else {
            Logger2.warn(TAG, "cant send: $event $loggedParams")
        }

        // The callback runs only on success above, yet it is dropped either way.
        callbacks.remove(event)
    }

    fun addParam(event: AppEvent, key: String, value: Any) {
        if (!pendingParams.containsKey(event)) {
            pendingParams[event] = mutableMapOf()
        }
        // Setting the same key again for an event overwrites the earlier value.
        pendingParams[event]!![key] = value
    }

    fun addParams(event: AppEvent, params: LinkedHashMap<String, Any>) {
        for (entry in params) {
            addParam(event, entry.key, entry.value)
        }
    }

    fun registerCallback(event: AppEvent, callback: () -> Unit) {
        callbacks[event] = callback
    }
}
