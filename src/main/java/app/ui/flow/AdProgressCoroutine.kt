/*
 * Drives the short-ad loading look: hides the loading section, resets circle and icon drawables,
 * status text and indicator colour, then fills the progress indicator in steps of progressMs up to
 * adLoadMs. The loop reads ui.state before each step and returns as soon as it is no longer
 * UI_LOADING_AD_SHORT, so changing the state ends the animation without cancelling the coroutine.
 */
package app.ui.flow

import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.App
import app.core.AppEvent
import com.raxolvpn.R
import kotlinx.coroutines.delay

// Shows the loading look and advances the progress indicator while the short ad is loading.
internal suspend fun runAdProgress(ui: MainScreenUi) {
    val totalDuration = App.appConfig.app.loading.adLoadMs

    ui.binding.loadingSection.container.visibility = View.GONE
    ui.binding.circleBig.setImageDrawable(ContextCompat.getDrawable(ui.context, R.drawable.circle_big))
    ui.binding.circleMedium.setImageDrawable(ContextCompat.getDrawable(ui.context, R.drawable.circle_medium))
    ui.binding.powerIcon.setImageDrawable(ContextCompat.getDrawable(ui.context, R.drawable.baseline_power_settings_new_24_blue))
    ui.binding.statusText.text = ui.context.getString(R.string.loading)
    ui.binding.statusText.setTextColor(ContextCompat.getColor(ui.context, R.color.actionBtnColor))
    ui.binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(ui.context, R.color.actionBtnColor))

    val tickInterval = App.appConfig.app.loading.progressMs
    ui.binding.progressIndicator.max = totalDuration
    ui.binding.progressIndicator.progress = 0

    delay(10L)
    ui.binding.progressIndicator.visibility = View.VISIBLE
    ui.binding.powerIcon.startAnimation(AnimationUtils.loadAnimation(ui.context, R.anim.scale_animation))

    // With adLoadMs 3000 and progressMs 100 the loop runs i = 0..30, setting progress 0, 100, …,
    // 3000; integer division drops any remainder, so the last step can stop below max, and a
    // progressMs of zero makes the division throw.
    for (i in 0..totalDuration / tickInterval) {
        if (ui.state != AppEvent.UI_LOADING_AD_SHORT) {
            return
        }
        ui.binding.progressIndicator.progress = i * tickInterval
        delay(tickInterval.toLong())
    }
}
