/*
 * Click handler keyed by action: 0 calls the callback with false; any other code passes the
 * callback and the view to an external helper.
 */
package app.ui.flow

import android.view.View

internal class ConsentClickListener(
    private val action: Int,
    private val callback: (Boolean) -> Any?,
) : View.OnClickListener {
    override fun onClick(view: View) { when (action) {
        0 -> callback.invoke(false)
        else -> com.hyprmx.android.sdk.graphics.d_2.a(callback, view)
    } }
}
