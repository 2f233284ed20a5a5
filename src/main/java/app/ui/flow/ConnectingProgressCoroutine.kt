/*
 * Suspending extension that puts the main screen into its connecting look and then fills the
 * progress indicator step by step from configured timings. The screen state is read on every step,
 * so when another part of the program moves it away from UI_CONNECTING the run returns quietly;
 * only a run that completes all steps calls finishConnecting. Callers start it inside a coroutine,
 * as UiStateAction does through Launch.main.
 */
package app.ui.flow

import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.App
import app.core.AppEvent
import com.raxolvpn.R
import kotlinx.coroutines.delay

internal suspend fun MainScreenUi.runConnectingProgress() {
    binding.apply {
        overlay.container.visibility = View.GONE
        circleBig.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_big))
        circleMedium.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_medium))
        powerIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baseline_power_settings_new_24_yellow))
        statusText.text = context.getString(R.string.connecting)
        statusText.setTextColor(Color.parseColor("#FFC107"))
        progressIndicator.setIndicatorColor(Color.parseColor("#FFC107"))
        // Integer math: connectSec 10 gives 10000 / 20 + 1000 = 1500; with progressMs 50 the loop
        // runs i = 0..30 and ends at exactly 1500.
        val total = (App.appConfig.app.loading.connectSec * 1000) / 20 + 1000
        val tick = App.appConfig.app.loading.progressMs
        progressIndicator.max = total
        progressIndicator.progress = 0
        delay(10L)
        progressIndicator.visibility = View.VISIBLE
        powerIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_animation))
        // Advances the progress while the state stays UI_CONNECTING
        for (i in 0..(total / tick)) {
            when (state) {
                AppEvent.UI_CONNECTING -> {
                    progressIndicator.progress = tick * i
                    delay(tick.toLong())
                }
                else -> {
                    return
                }
            }
        }
        this@runConnectingProgress.finishConnecting()
    }
}
