// Stand-in for Play In-App Review: the review flow completes at once and shows nothing.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class ReviewInfo

interface ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo>

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?>
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = object : ReviewManager {
        override fun requestReviewFlow(): Task<ReviewInfo> = FinishedTask(ReviewInfo())

        override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> = FinishedTask(null)
    }
}

/** A task that has already succeeded: complete-listeners run as they are added, failure listeners never. */
private class FinishedTask<T>(override val result: T) : Task<T>() {
    override val isSuccessful = true
    override val exception: Exception? = null

    override fun <X : Throwable> getResult(exceptionType: Class<X>): T = result

    override fun addOnFailureListener(listener: OnFailureListener): Task<T> = this

    @Suppress("UNCHECKED_CAST")
    override fun addOnCompleteListener(listener: OnCompleteListener<*>): Task<T> {
        (listener as OnCompleteListener<T>).onComplete(this)
        return this
    }
}
