package ads

import app.App
import app.core.AppEvent
import log.Logger2

class AnalyticsEventSender(private val event: AppEvent) {

    suspend operator fun invoke() {
        try {
            // A null config throws here and is only logged, so nothing is sent.
            if (App.config!!.analytics.events.contains(event)) {
                AnalyticsDispatcher.send(event)
            }
        } catch (e: Exception) {
            Logger2.warn(AnalyticsDispatcher.TAG, "error sending event: " + e.toString())
        }
    }
}
