/*
 * Fills the connection progress bar over rewardedSec seconds in steps of progressMs and stops
 * early once ui.state leaves AD_REWARDED_LOAD; rewardedSec 5 with progressMs 250 gives max 5000,
 * reached in 21 ticks.
 */
package app.ui.flow

import android.view.View
import app.App
import app.core.AppEvent
import kotlinx.coroutines.delay

// Advances the progress bar every progressMs while the rewarded ad is loading.
internal suspend fun runRewardedProgress(ui: MainScreenUi) {
    val totalDuration = App.appConfig.app.loading.rewardedSec * 1000
    ui.binding.connectionLayout.progressBar.max = totalDuration
    ui.binding.connectionLayout.progressBar.progress = 0

    val tickInterval = App.appConfig.app.loading.progressMs
    delay(10L)
    ui.binding.connectionLayout.progressBar.visibility = View.VISIBLE

    for (i in 0..totalDuration / tickInterval) {
        if (ui.state != AppEvent.AD_REWARDED_LOAD) {
            return
        }
        ui.binding.connectionLayout.progressBar.progress = i * tickInterval
        delay(tickInterval.toLong())
    }
}
