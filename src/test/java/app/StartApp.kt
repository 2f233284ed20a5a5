/*
 * Launches the app with an agreement text set, so the consent dialog can appear. It runs until the
 * start is idle or that dialog is visible, then prints the status text and the text of each listed
 * dialog that is visible. Nothing is asserted. The output is only printed.
 */
package app

import android.view.View
import android.widget.TextView
import app.core.AppEvent
import ads.EventBus
import com.raxolvpn.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): runs the app in its host, Robolectric, against the local API
 * stand-in until the loading screen is done, then prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val run = AppRun {
            val dialogs = it.app.dialogs.copy(agreement = it.app.dialogs.agreement.copy(html = "I agree to the terms of use."))
            it.copy(app = it.app.copy(dialogs = dialogs))
        }.launch()
        val agreement = run.main.findViewById<View>(R.id.agreement_dialog_root)!!
        // The agreement dialog holds the start, so idle may never come while it shows.
        run.until { EventBus.hasEvent(AppEvent.IDLE) || agreement.visibility == View.VISIBLE }
        println("status: ${run.status()}")
        for ((id, name) in listOf(
            R.id.agreement_dialog_root to "agreement", R.id.update_dialog_root to "update",
            R.id.rate_us_container to "rate us"
        )) {
            val dialog = run.main.findViewById<View>(id)!!
            if (dialog.visibility == View.VISIBLE) {
                // The dialog roots are assumed to be ViewGroups.
                println("dialog: $name: ${(dialog as android.view.ViewGroup).findTextIn()}")
            }
        }
        run.close()
    }

    /**
     * Walks children depth-first, and any view that is neither a group nor a TextView adds "". The
     * trim removes separators left at the ends, so "" and "Title" give " | Title", which becomes
     * "Title".
     */
    private fun android.view.ViewGroup.findTextIn(): String =
        (0 until childCount).map { getChildAt(it) }.joinToString(" | ") {
            if (it is android.view.ViewGroup) it.findTextIn() else (it as? TextView)?.text ?: ""
        }.trim(' ', '|')
}
