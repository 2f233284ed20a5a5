/*
 * Single click listener for the main screen, where the integer action fixed at construction picks
 * the button: the connect/disconnect toggle, the rating dialog buttons or the update dialog
 * buttons. Each handler hides a dialog container, dispatches an AppEvent on EventBus with 0L, or
 * does both. When the update config is forced, these clicks never hide the update dialog.
 */
package app.ui.flow

import android.view.View
import app.App
import ads.AnalyticsDispatcher
import ads.EventBus
import app.core.AppEvent

internal class MainScreenClickListener(
    private val presenter: MainScreenUi,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) { when (action) {
        0 -> {
            // connectOnTap is checked first, so connect wins if both flags are set. If neither flag is
            // set, the click does nothing.
            if (presenter.connectOnTap) {
                EventBus.dispatchEvent(AppEvent.BTN_CONNECT_CLICKED, 0L)
            } else if (presenter.disconnectOnTap) {
                EventBus.dispatchEvent(AppEvent.BTN_DISCONNECT_CLICKED, 0L)
            }
        }
        // This hides the rating dialog without dispatching an event.
        1 -> presenter.binding.rateUsDialog.container.visibility = View.GONE
        2 -> {
            presenter.binding.apply {
                rateUsDialog.container.visibility = View.GONE
                // The float rating is truncated, so 3.5 stars is sent as 3; the parameter is added
                // before the event is dispatched.
                AnalyticsDispatcher.addParam(AppEvent.BTN_RATE_SUBMIT, "stars", rateUsDialog.ratingBar.rating.toInt())
                EventBus.dispatchEvent(AppEvent.BTN_RATE_SUBMIT, 0L)
            }
        }
        3 -> presenter.binding.rateUsDialog.container.visibility = View.GONE
        // Codes 4 and 5 do nothing when the update is forced, so the dialog stays up.
        4 -> if (App.appConfig.app.dialogs.update.force) {
        } else {
            presenter.binding.updateDialog.dialogRoot.visibility = View.GONE
        }
        5 -> if (App.appConfig.app.dialogs.update.force) {
        } else {
            presenter.binding.updateDialog.dialogRoot.visibility = View.GONE
        }
        else -> {
            if (!App.appConfig.app.dialogs.update.force) {
                presenter.binding.updateDialog.dialogRoot.visibility = View.GONE
            }
            EventBus.dispatchEvent(AppEvent.BTN_UPDATE_CLICKED, 0L)
        }
    } }
}
