/*
 * Switches the main screen into its disconnecting look, then fills a progress indicator over the
 * ad-closed timer while the state stays `UI_DISCONNECTING_SHORT`. First it hides the overlay,
 * swaps the circle and power-icon drawables, changes the status text and colours, and starts the
 * icon's scale animation.
 */
package app.ui.flow

import android.graphics.Color
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.App
import app.core.AppEvent
import com.raxolvpn.R
import kotlinx.coroutines.delay

class DisconnectingAnim(private val owner: MainScreenUi) {
    suspend fun run() = with(owner) {
        // The timer value is in milliseconds and becomes the indicator max, so each tick advances
        // progress by `progressMs`.
        val limit = App.appConfig.vpn.disconnectTimers.adClosedMs.toInt()
        with(binding) {
            overlay.container.isVisible = false

            circleBig.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_big))
            circleMedium.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_medium))
            powerIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baseline_power_settings_new_24_yellow))

            statusText.text = context.getString(R.string.disconnecting)
            statusText.setTextColor(Color.parseColor("#FFC107"))
            progressIndicator.setIndicatorColor(Color.parseColor("#FFC107"))


            val step = App.appConfig.app.loading.progressMs
            progressIndicator.max = limit
            progressIndicator.progress = 0
            delay(10)
            progressIndicator.isVisible = true
            val animation: Animation =
                AnimationUtils.loadAnimation(context, R.anim.scale_animation)
            powerIcon.startAnimation(animation)
            // Integer division drops any remainder: with `limit` 1000 and `step` 300, ticks run
            // 0..3, so progress stops at 900.
            for (i in 0..limit / step) {
                if (state != AppEvent.UI_DISCONNECTING_SHORT) break
                progressIndicator.progress = i * step
                delay(step.toLong())
            }
        }
    }
}
