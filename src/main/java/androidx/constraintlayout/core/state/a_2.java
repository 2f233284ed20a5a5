package androidx.constraintlayout.core.state;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;

/**
 * Complete listener of the in-app review launch. Kind 0 runs the callback whether or not the
 * launch succeeded: Play never tells whether a review was written.
 */
public final class a_2 implements OnCompleteListener {
    public final Function0 callback;
    public final int kind;

    public a_2(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (kind == 0) {
            callback.invoke();
        }
    }
}
