/*
 * Function object that applies one main-screen state change, chosen by the kind given at
 * construction, to the presenter's bindings. Some kinds only toggle views; others reset widgets
 * and then start a progress animation or coroutine through Launch.main with 0L. Because it is a ()
 * -> Unit, an instance can be passed anywhere a plain callback is taken, and invoking it just runs
 * updateUi.
 */
package app.ui.flow

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.App
import com.raxolvpn.R

internal class UiStateAction(
    private val presenter: MainScreenUi,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() { updateUi()
    }
    fun updateUi() { when (kind) {
        0 -> {
            val context = presenter.context
            presenter.binding.apply {
                overlay.container.visibility = View.GONE
                connectionLayout.container.visibility = View.VISIBLE
                connectionLayout.statusText.text = context.getString(R.string.loading)
                connectionLayout.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_drawable_connection)
                // Kind 0 shows the connection layout with the loading text before the rewarded
                // progress run begins.
                app.core.Launch.main(0L) { app.ui.flow.runRewardedProgress(presenter) }
            }
            return
        }
        // Kind 1 restores the idle connect look: panels hidden, the plain power icon, the connect
        // text and no progress indicator.
        1 -> {
            val context = presenter.context
            presenter.binding.apply {
                overlay.container.visibility = View.GONE
                presenter.updateRewardedButton()
                loadingSection.container.visibility = View.GONE
                connectionLayout.container.visibility = View.GONE
                circleBig.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_big))
                circleMedium.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_medium))
                powerIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baseline_power_settings_new_24))
                powerIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_animation))
                statusText.setTextColor(Color.parseColor("#51cde7"))
                statusText.text = context.getString(R.string.connect)
                progressIndicator.visibility = View.GONE
            }
            return
        }
        2 -> {
            val context = presenter.context
            presenter.binding.apply {
                overlay.container.visibility = View.GONE
                val margin = App.appConfig.advertisement.margin
                // Bottom margin is configured in dp and converted to pixels
                require(adContainer.layoutParams is ViewGroup.MarginLayoutParams) { "Layout params must be of type ViewGroup.MarginLayoutParams" }
                val params = adContainer.layoutParams as ViewGroup.MarginLayoutParams
                // Adding 0.5 before toInt rounds to nearest: 16 dp at density 2.75 gives 44.5,
                // stored as 44.
                params.bottomMargin = (margin * context.resources.displayMetrics.density + 0.5f).toInt()
                // requestLayout makes the changed margin take effect on the next layout pass.
                adContainer.requestLayout()
                if (!App.appConfig.advertisement.isRewardedEnabled) {
                    rewardedButton.visibility = View.GONE
                }
                loadingSection.container.visibility = View.VISIBLE
                progressIndicator.setIndicatorColor(Color.parseColor("#51cde7"))
                // splashSec 3 and progressMs 30 give a total of 3000 and 100 steps for the loading
                // animation.
                val total = App.appConfig.app.loading.splashSec * 1000
                val tick = App.appConfig.app.loading.progressMs
                loadingSection.loadingBar.max = total
                loadingSection.loadingBar.progress = 0
                val steps = total / tick
                app.core.Launch.main(0L) { app.ui.flow.LoadingProgressAnim(presenter, steps, tick).run() }
            }
            return
        }
        3 -> {
            // Kind 3 only reveals the overlay, which kinds 0, 1, 2 and 7 hide.
            presenter.binding.overlay.container.visibility = View.VISIBLE
            return
        }
        4 -> {
            app.core.Launch.main(0L) { presenter.runConnectingProgress() }
            return
        }
        5 -> {
            presenter.showConnected()
            return
        }
        6 -> {
            // Kind 6 reuses the connected view, then hides the connection layout and replaces the
            // status text with the turbo mode label.
            presenter.showConnected()
            val context = presenter.context
            presenter.binding.apply {
                connectionLayout.container.visibility = View.GONE
                presenter.updateRewardedButton()
                statusText.text = context.getString(R.string.turbo_mode)
            }
            return
        }
        7 -> {
            presenter.updateRewardedButton()
            val context = presenter.context
            presenter.binding.apply {
                overlay.container.visibility = View.GONE
                // Kind 7 mirrors kind 0 with the disconnecting message, and it refreshes the
                // rewarded button before doing so.
                connectionLayout.container.visibility = View.VISIBLE
                connectionLayout.statusText.text = context.getString(R.string.disconnecting_msg)
                connectionLayout.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_drawable_connection)
                app.core.Launch.main(0L) { app.ui.flow.DisconnectProgressAnim(presenter).run() }
            }
            return
        }
        8 -> {
            // Kind 8 runs runAdProgress; any kind not matched above, negatives included, runs
            // DisconnectingAnim.
            app.core.Launch.main(0L) { app.ui.flow.runAdProgress(presenter) }
            return
        }
        else -> {
            app.core.Launch.main(0L) { app.ui.flow.DisconnectingAnim(presenter).run() }
            return
        }
    } }
}
