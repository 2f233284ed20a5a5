package app.ui.flow

import android.view.View
import ads.EventBus
import app.core.AppEvent
import com.raxolvpn.R

/**
 * Menu clicks by number: 0 opens or closes the menu panel, 1–5 are its items and 6 is the
 * rewarded button. Each item dispatches its button event.
 */
internal class NumberedClickListener(private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0 -> {
                // The menu button has no event of its own; it only shows or hides the item panel.
                val panel = view.rootView.findViewById<View>(R.id.menu_panel)!!
                panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            1 -> EventBus.dispatchEvent(AppEvent.BTN_LANGUAGE_CLICKED, 0L)
            2 -> EventBus.dispatchEvent(AppEvent.BTN_RATE_CLICKED, 0L)
            3 -> EventBus.dispatchEvent(AppEvent.BTN_SHARE_CLICKED, 0L)
            4 -> EventBus.dispatchEvent(AppEvent.BTN_UPDATE_CLICKED, 0L)
            5 -> EventBus.dispatchEvent(AppEvent.BTN_GDPR_CLICKED, 0L)
            else -> EventBus.dispatchEvent(AppEvent.BTN_REWARDED_CLICKED, 0L)
        }
    }
}
