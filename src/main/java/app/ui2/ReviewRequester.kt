/*
 * Starts the in-app review flow. Request failures go to a separately registered listener, and
 * completion is handled by ReviewFlowListener, which receives the manager, the activity and
 * onDone.
 */
package app.ui2

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewRequester(private val activity: Activity, private val onDone: () -> Unit) {

    fun request() {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow()
            .addOnFailureListener(androidx.constraintlayout.core.state.b(7))
            .addOnCompleteListener(ReviewFlowListener(manager, activity, onDone))
    }

}
