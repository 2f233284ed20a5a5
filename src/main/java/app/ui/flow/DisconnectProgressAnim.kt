/*
 * Fills the disconnect progress bar over `disconnectSec` seconds in steps of `progressMs`, and
 * stops as soon as the owner's state leaves `UI_DISCONNECTING`.
 */
package app.ui.flow

import androidx.core.view.isVisible
import app.App
import app.core.AppEvent
import kotlinx.coroutines.delay

class DisconnectProgressAnim(private val owner: MainScreenUi) {
    suspend fun run() = with(owner) {
        val limit = App.appConfig.app.loading.disconnectSec * 1000
        val step = App.appConfig.app.loading.progressMs
        with(binding){
            connectionLayout.progressBar.max = limit
            connectionLayout.progressBar.progress = 0
            delay(10)
            connectionLayout.progressBar.isVisible = true
            // With `disconnectSec` 3 and `progressMs` 100, `limit` is 3000 and there are 31 ticks
            // (progress 0 to 3000), each followed by a 100 ms delay.
            for (i in 0..limit / step) {
                if (state != AppEvent.UI_DISCONNECTING) break
                connectionLayout.progressBar.progress = i * step
                delay(step.toLong())

            }
        }
    }
}
