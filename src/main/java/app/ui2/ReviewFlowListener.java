/*
 * Completion listener for an in-app review request. When the request task succeeds, it launches
 * the review flow on the given activity with the returned ReviewInfo, then chains a failure
 * listener and a completion listener, the latter built with callback.
 */
package app.ui2;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewFlowListener implements OnCompleteListener {
    public final ReviewManager reviewManager;
    public final Activity activity;
    public final kotlin.jvm.functions.Function0 callback;

    public ReviewFlowListener(ReviewManager reviewManager, Activity activity, kotlin.jvm.functions.Function0 callback) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        // An unsuccessful request ends here, so in that case callback is never handed on.
        if (task.isSuccessful()) {
            ReviewInfo result = (ReviewInfo) task.getResult();
            reviewManager.launchReviewFlow(activity, result)
                    .addOnFailureListener(new androidx.constraintlayout.core.state.b(8))
                    .addOnCompleteListener(new androidx.constraintlayout.core.state.a_2(callback, 0));
        }
    }
}
