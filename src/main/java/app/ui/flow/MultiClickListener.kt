/*
 * Click listener that dispatches on an integer action, with target and argument untyped and cast
 * to the types that action expects. Code 0 closes the main screen's agreement dialog and reports
 * acceptance with true; codes 1 to 8 hand target, argument and the clicked view to static helpers
 * in third-party SDK classes.
 */
package app.ui.flow

import android.view.View

internal class MultiClickListener(
    private val action: Int,
    private val target: Any,
    private val argument: Any,
) : View.OnClickListener {
    override fun onClick(view: View) { when (action) {
        0 -> {
            (target as MainScreenUi).binding.agreementDialog.dialogRoot.visibility = View.GONE
            (argument as (Boolean) -> Unit).invoke(true)
        }
        // A target or argument of the wrong type for its code throws ClassCastException at click
        // time, not at construction.
        1 -> com.google.android.material.snackbar.Snackbar.a(target as com.google.android.material.snackbar.Snackbar, argument as android.view.View.OnClickListener, view)
        2 -> com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity.a(target as com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity, argument as List<*>, view)
        3 -> com.hyprmx.android.sdk.activity.HyprMXVastViewController.a(target as com.hyprmx.android.sdk.activity.HyprMXVastViewController, argument as String, view)
        4 -> com.hyprmx.android.sdk.activity.HyprMXVastViewController.a(target as com.hyprmx.android.sdk.activity.HyprMXVastViewController, argument as android.widget.VideoView, view)
        5 -> com.inmobi.media.m8_2.a(target as com.inmobi.media.m8_2, argument as com.inmobi.media.a8_2, view)
        6 -> com.ironsource.x6_2.b(target as com.ironsource.x6_2, argument as com.ironsource.x6_2.b, view)
        7 -> com.my.target.g_2.a(target as com.my.target.g_2, argument as com.my.target.common.menu.MenuAction, view)
        else -> com.my.target.h4_2.b(target as com.my.target.h4_2, argument as com.my.target.w3_2, view)
    } }
}
