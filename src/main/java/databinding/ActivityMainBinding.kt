package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.raxolvpn.R

/**
 * Views of activity_main, looked up once by id (hand-written, as no view-binding generator runs
 * here). Panels and in-screen dialogs are grouped in the small holders below.
 */
class ActivityMainBinding private constructor(val root: RelativeLayout) {
    val menuButton: Button = root.required(R.id.menu_button)
    val upgrade: TextView = root.required(R.id.upgrade)
    val actionButton1: TextView = root.required(R.id.action_button_1)
    val actionButton2: TextView = root.required(R.id.action_button_2)
    val actionButton3: TextView = root.required(R.id.action_button_3)
    val actionButton4: TextView = root.required(R.id.action_button_4)
    val actionButton5: TextView = root.required(R.id.action_button_5)
    val circleBig: ImageView = root.required(R.id.circle_big)
    val circleMedium: ImageView = root.required(R.id.circle_medium)
    val powerIcon: ImageView = root.required(R.id.power_icon)
    val progressIndicator: CircularProgressIndicator = root.required(R.id.progress_indicator)
    val statusText: TextView = root.required(R.id.status_text)
    val rewardedButton: Button = root.required(R.id.rewarded_button)
    val adContainer: FrameLayout = root.required(R.id.ad_container)
    val connectionLayout = ConnectionLayoutBinding(root)
    val loadingSection = LoadingSectionBinding(root)
    val overlay = OverlayBinding(root)
    val rateUsDialog = RateUsDialogBinding(root)
    val updateDialog = DialogLayoutBinding(
        root, R.id.update_dialog_root, R.id.update_message_text, R.id.update_accept_button, R.id.update_cancel_button
    )
    val agreementDialog = DialogLayoutBinding(
        root, R.id.agreement_dialog_root, R.id.agreement_message_text, R.id.agreement_accept_button,
        R.id.agreement_cancel_button
    )

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false) as RelativeLayout)
    }
}

/** A view the layout must have; a missing id is a layout fault, so it fails at once. */
private fun <T : View> View.required(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view: " + resources.getResourceName(id))

/** The bottom panel with a message and a bar: connecting, disconnecting and rewarded loading. */
class ConnectionLayoutBinding(root: View) {
    val container: RelativeLayout = root.required(R.id.connection_container)
    val statusText: TextView = root.required(R.id.connection_status_text)
    val progressBar: ProgressBar = root.required(R.id.connection_progress_bar)
}

/** The splash shown while the config downloads. */
class LoadingSectionBinding(root: View) {
    val container: RelativeLayout = root.required(R.id.loading_container)
    val loadingIcon: ImageView = root.required(R.id.loading_icon)
    val loadingBar: ProgressBar = root.required(R.id.loading_bar)
}

/** The plain cover shown while the screen starts. */
class OverlayBinding(root: View) {
    val container: RelativeLayout = root.required(R.id.overlay_container)
}

/** The in-screen rate-us dialog; positiveButton (rate) appears once stars are chosen. */
class RateUsDialogBinding(root: View) {
    val container: RelativeLayout = root.required(R.id.rate_us_container)
    val ratingBar: RatingBar = root.required(R.id.rate_us_rating_bar)
    val positiveButton: Button = root.required(R.id.rate_us_positive_button)
    val negativeButton: Button = root.required(R.id.rate_us_negative_button)
}

/** An in-screen dialog with a message and two buttons (update, agreement). */
class DialogLayoutBinding(root: View, rootId: Int, messageId: Int, acceptId: Int, cancelId: Int) {
    val dialogRoot: RelativeLayout = root.required(rootId)
    val messageText: TextView = root.required(messageId)
    val acceptButton: Button = root.required(acceptId)
    val cancelButton: Button = root.required(cancelId)
}
