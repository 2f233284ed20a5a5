/*
 * Binds the main screen views to behaviour and switches them between loading, connecting and
 * connected looks. On construction MainScreenUi registers a StateObserver with EventBus and
 * attaches indexed click listeners and a rating listener to the power circle, action buttons,
 * menu, update dialog and rate-us dialog. The inherited state field is the shared signal:
 * runConnectingProgress, like the other progress coroutines in this package, checks it before each
 * tick and stops once it changes. showConnected and showUpdateDialog set visibility, drawables and
 * text straight from App.appConfig values.
 */
package app.ui.flow

import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import ads.EventBus
import ads.StateObserver
import app.App
import app.core.AppEvent
import app.ui.MainActivity
import com.raxolvpn.R
import databinding.ActivityMainBinding
import kotlinx.coroutines.delay

class MainScreenUi(
    val context: MainActivity,
    val binding: ActivityMainBinding,
) : UiStateBase(context, binding) {
    /**
     * Once disconnectOnTap is true, showConnected leaves every view untouched.
     */
    var disconnectOnTap = false
    var connectOnTap = false

    companion object {
        // Advances the connection progress bar every progressMs while connecting.
        suspend fun runConnectingProgress(ui: MainScreenUi) {
            // Returns without touching any view unless the connecting state is already set when it
            // starts.
            if (ui.state != AppEvent.UI_CONNECTING) return

            ui.binding.connectionLayout.container.visibility = View.VISIBLE
            ui.binding.connectionLayout.statusText.text = ui.context.getString(R.string.connecting_msg)
            ui.binding.connectionLayout.progressBar.setProgressDrawable(
                ContextCompat.getDrawable(ui.context, R.drawable.progress_drawable_connection),
            )

            // connectSec is in seconds and progressMs in milliseconds; connectSec 10 with
            // progressMs 200 gives max 10000 and i = 0..50, so 51 ticks reach exactly 10000.
            val totalDuration = App.appConfig.app.loading.connectSec * 1000
            val tickInterval = App.appConfig.app.loading.progressMs

            ui.binding.connectionLayout.progressBar.max = totalDuration
            ui.binding.connectionLayout.progressBar.progress = 0

            delay(10L)
            ui.binding.connectionLayout.progressBar.visibility = View.VISIBLE

            for (i in 0..totalDuration / tickInterval) {
                if (ui.state != AppEvent.UI_CONNECTING) return
                ui.binding.connectionLayout.progressBar.progress = i * tickInterval
                delay(tickInterval.toLong())
            }
        }
    }

    init {
        // Registers this instance with EventBus under the MainScreenUi class key, so state events
        // reach this screen.
        EventBus.addObserver(MainScreenUi::class, StateObserver(this, 2))
        // Each listener gets a distinct index so one listener class can serve several views; what
        // each index does is decided inside those listener classes.
        binding.circleBig.setOnClickListener(MainScreenClickListener(this, 0))
        binding.actionButton1.setOnClickListener(NumberedClickListener(1))
        binding.actionButton2.setOnClickListener(NumberedClickListener(2))
        binding.actionButton3.setOnClickListener(NumberedClickListener(3))
        binding.actionButton4.setOnClickListener(NumberedClickListener(4))
        binding.actionButton5.setOnClickListener(NumberedClickListener(5))
        binding.rewardedButton.setOnClickListener(NumberedClickListener(6))

        binding.updateDialog.apply {
            dialogRoot.setOnClickListener(MainScreenClickListener(this@MainScreenUi, 4))
            cancelButton.setOnClickListener(MainScreenClickListener(this@MainScreenUi, 5))
            acceptButton.setOnClickListener(MainScreenClickListener(this@MainScreenUi, 6))
        }

        binding.rateUsDialog.apply {
            positiveButton.setOnClickListener(MainScreenClickListener(this@MainScreenUi, 2))
            negativeButton.setOnClickListener(MainScreenClickListener(this@MainScreenUi, 1))
            ratingBar.onRatingBarChangeListener = RatingChangeListener(this@MainScreenUi)
            container.setOnClickListener(MainScreenClickListener(this@MainScreenUi, 3))
        }

        binding.menuButton.setOnClickListener(NumberedClickListener(0))
        // Runs once at construction, so when rewarded ads are enabled the rewarded button starts
        // hidden.
        updateRewardedButton()
    }

    /**
     * When rewarded ads are enabled, stops the button's animation and hides it while keeping its
     * layout space; when disabled it returns at once and leaves the button as it is.
     */
    fun updateRewardedButton() {
        if (!App.appConfig.advertisement.isRewardedEnabled) return

        binding.rewardedButton.clearAnimation()
        binding.rewardedButton.visibility = View.INVISIBLE
    }

    fun showUpdateDialog() {
        if (App.appConfig.app.dialogs.update.force) {
            // A forced update removes the cancel button from the layout; a normal one shows it
            // again, since the same dialog views are reused.
            binding.updateDialog.cancelButton.visibility = View.GONE
        } else {
            binding.updateDialog.cancelButton.visibility = View.VISIBLE
        }

        binding.updateDialog.dialogRoot.visibility = View.VISIBLE
        val updateContent = App.appConfig.app.dialogs.update.content
        // An empty configured content keeps whatever message text the dialog already holds.
        if (updateContent.isNotEmpty()) {
            binding.updateDialog.messageText.text = updateContent
        }
    }

    fun showConnected() {
        if (disconnectOnTap) return

        binding.loadingSection.container.visibility = View.GONE

        if (App.appConfig.advertisement.isRewardedEnabled) {
            // Clears any running animation on the button before the infinite pulse below is
            // started on it.
            updateRewardedButton()
            if (App.appConfig.advertisement.isRewardedEnabled) {
                binding.rewardedButton.visibility = View.VISIBLE
                binding.rewardedButton.startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.scale_animation_infinite),
                )
            }
        }

        binding.overlay.container.visibility = View.GONE
        binding.connectionLayout.container.visibility = View.GONE
        binding.circleBig.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_big_dark))
        binding.circleMedium.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_medium_green))
        binding.statusText.text = context.getString(R.string.connected)
        binding.progressIndicator.visibility = View.GONE

        binding.powerIcon.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.baseline_power_settings_new_24_green),
        )
        binding.powerIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_animation))
        binding.statusText.setTextColor(Color.parseColor("#09b83f"))
    }

    /**
     * The connecting ring is full but the tunnel is not up yet: the bottom panel carries on with
     * the connect progress for up to connectSec.
     */
    suspend fun finishConnecting() {
        // Delegates to the companion coroutine, which returns at once unless state is
        // UI_CONNECTING.
        runConnectingProgress(this)
    }
}
