// Stand-in for drakeet's ToastCompat: a framework Toast (the real one also guards the Android 7.1 BadTokenException).
package me.drakeet.support.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastCompat extends Toast {
    private ToastCompat(Context context) {
        super(context);
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        ToastCompat toast = new ToastCompat(context);
        // Before API 30 a text toast carries its own view; from API 30 the system draws the text.
        Toast base = Toast.makeText(context, text, duration);
        if (base.getView() != null) {
            toast.setView(base.getView());
        } else {
            toast.setText(text);
        }
        toast.setDuration(duration);
        return toast;
    }
}
