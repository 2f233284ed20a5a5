/*
 * Click listener that picks its action from the which code given at construction. Code 0 stores
 * the clicked item index into a Ref.IntRef that LanguageDialog reads later. Codes 1 to 3 and any
 * other value pass target, dialog and the clicked index to static handlers.
 */
package app.ui2

import android.content.DialogInterface
import android.net.Uri
import com.applovin.impl.mediation.debugger.b_2
import com.applovin.impl.privacy.a.c_2
import com.applovin.impl.sdk.b.b
import com.vungle.ads.internal.presenter.NativeAdPresenter
import kotlin.jvm.internal.Ref

class DialogClickListener(private val target: Any, private val which: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which_: Int) {
        when (which) {
            0 -> (target as Ref.IntRef).element = which_
            1 -> b_2.a(target as b_2, dialog, which_)
            2 -> c_2.c(target as Uri, dialog, which_)
            3 -> b.f(target as Runnable, dialog, which_)
            else -> NativeAdPresenter.b(target as NativeAdPresenter, dialog, which_)
        }
    }
}
