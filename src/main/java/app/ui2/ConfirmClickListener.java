/*
 * Dialog button listener that passes a fixed Boolean to a Kotlin callback and then dismisses the
 * dialog; flag picks the value, not the pressed button, since which is ignored.
 */
package app.ui2;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int flag;  // 0: passes true, any other value: passes false
    public final kotlin.jvm.functions.Function1 callback;

    public ConfirmClickListener(int flag, kotlin.jvm.functions.Function1 callback) {
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (flag) {
            case 0:
                // The callback runs before dismiss, so if it throws, the dialog stays open.
                callback.invoke(Boolean.TRUE);
                dialog.dismiss();
                break;
            default:
                callback.invoke(Boolean.FALSE);
                dialog.dismiss();
                break;
        }
    }
}
