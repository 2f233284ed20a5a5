package app.config

import app.core.Launch
import app.dto.AppConfig

/**
 * Checks the connection with a GET of ping.url. The result callbacks dispatch events, so they
 * run on Main. Blocking request: run it on IO.
 */
class PingCoroutine(
    private val ping: AppConfig.Ping,
    private val onSuccess: () -> Any,
    private val onFailed: () -> Any,
) {
    suspend operator fun invoke() {
        if (HttpClientHelper.sendGet(ping.url, ping.http).success) {
            Launch.main { onSuccess() }
        } else {
            Launch.main { onFailed() }
        }
    }
}
