/*
 * Starts the loading icon's scale animation and shows the loading bar, then sets its progress to
 * `i * step` for ticks 0..`limit` while the owner's state stays `UI_LOADING`.
 */
package app.ui.flow

import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import app.core.AppEvent
import com.raxolvpn.R
import kotlinx.coroutines.delay

class LoadingProgressAnim(
    private val owner: MainScreenUi,
    private val limit: Int,
    private val step: Int
) {
    suspend fun run() {
        with(owner) {
            delay(10)
            binding.loadingSection.loadingIcon.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.scale_animation)
            )
            binding.loadingSection.loadingBar.isVisible = true
            // A negative `limit` leaves only the animation and the visible bar; a `limit` of 0
            // still runs one tick at progress 0.
            if (limit < 0) return
            for (i in 0..limit) {
                if (state != AppEvent.UI_LOADING) break
                binding.loadingSection.loadingBar.progress = i * step
                delay(step.toLong())
            }
        }
    }
}
