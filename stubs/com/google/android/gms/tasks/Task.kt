// Stand-in for Play services' Task: the outcome of an asynchronous operation.
package com.google.android.gms.tasks

abstract class Task<TResult> {
    abstract val isSuccessful: Boolean
    abstract val result: TResult
    abstract val exception: Exception?

    abstract fun <X : Throwable> getResult(exceptionType: Class<X>): TResult

    abstract fun addOnFailureListener(listener: OnFailureListener): Task<TResult>

    // Star-projected: app/ui2's listeners implement the raw Java OnCompleteListener.
    abstract fun addOnCompleteListener(listener: OnCompleteListener<*>): Task<TResult>
}
