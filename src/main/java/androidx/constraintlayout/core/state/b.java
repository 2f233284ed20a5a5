package androidx.constraintlayout.core.state;

import com.google.android.gms.tasks.OnFailureListener;

import app.core.CodeNames;
import logging.Logger2;

/**
 * Failure listener of the in-app review flow (kind 7: the ReviewInfo request, 8: the launch). The
 * review is optional, so a failure is only logged and the flow simply ends.
 */
public final class b implements OnFailureListener {
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Logger2.INSTANCE.warn(CodeNames.moduleName(CodeNames.UI_UTIL), "review flow failed (" + kind + "): " + e);
    }
}
