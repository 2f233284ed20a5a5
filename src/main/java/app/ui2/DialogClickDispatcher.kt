package app.ui2

import android.content.DialogInterface
import android.net.Uri
import app.core.Language
import com.applovin.impl.privacy.a.c_2
import com.hyprmx.android.sdk.jsAlertDialog.f
import com.hyprmx.android.sdk.utility.h_2
import io.bidmachine.media3.ui.TrackSelectionDialogBuilder
import io.bidmachine.media3.ui.TrackSelectionView
import kotlin.jvm.internal.Ref

/**
 * Dispatches dialog clicks to the handler selected by [which].
 *
 * @param which selects the handler
 * @param first first argument passed to the handler
 * @param second second argument passed to the handler
 */
class DialogClickDispatcher(
    private val which: Int,
    private val first: Any,
    private val second: Any
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which_: Int) {
        // Each case casts first and second to its own types, so the pair passed in must match
        // which.
        when (which) {
            0 -> {
                // Language change dialog
                val selC = first as Ref.IntRef
                (second as (Language) -> Unit).invoke(Language.values()[selC.element])
            }
            1 -> {
                c_2.g(first as c_2, second as Uri, dialog, which_)
            }
            2 -> {
                f.a(first as f, second as String, dialog, which_)
            }
            3 -> {
                h_2.a(first as h_2, second as () -> Unit, dialog, which_)
            }
            else -> {
                TrackSelectionDialogBuilder.a(first as TrackSelectionDialogBuilder, second as TrackSelectionView, dialog, which_)
            }
        }
    }

}
