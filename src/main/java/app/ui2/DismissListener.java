/*
 * Dialog dismiss listener that forwards the event to one of four handlers chosen by kind at
 * construction, casting target to the type that handler needs.
 */
package app.ui2;

import android.content.DialogInterface;

import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;
    // 0: Function0 callback, 1: AppLovin debugger UI, 2: HyprMX JS alert dialog, any other value: NativeAdPresenter

    public DismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A target whose type does not match kind fails with ClassCastException at dismiss time,
        // not at construction.
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) target).invoke();
                break;
            case 1:
                // Cases 1 and 2 and the default each pass the target and the dismissed dialog to a
                // static method on the target's own class.
                com.applovin.impl.mediation.debugger.ui.a.a_2.c((com.applovin.impl.mediation.debugger.ui.a.a_2) target, dialog);
                break;
            case 2:
                com.hyprmx.android.sdk.jsAlertDialog.f.a((com.hyprmx.android.sdk.jsAlertDialog.f) target, dialog);
                break;
            default:
                NativeAdPresenter.a((NativeAdPresenter) target, dialog);
                break;
        }
    }
}
