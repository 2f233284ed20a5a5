package ads

import app.App
import app.core.AppEvent
import logging.Logger2

class AnalyticsEventSender(private val event: AppEvent) {

    suspend operator fun invoke() {
        try {
            // An unset config throws here and is only logged, so nothing is sent.
            if (App.appConfig.analytics.events.contains(event)) {
                AnalyticsDispatcher.send(event)
            }
        } catch (e: Exception) {
            Logger2.warn(AnalyticsDispatcher.TAG, "error sending event: " + e.toString())
        }
    }
}
