// Stand-in for Play services' tasks Continuation: work run on a finished Task.
package com.google.android.gms.tasks

interface Continuation<TResult, TContinuationResult> {
    fun then(task: Task<TResult>): TContinuationResult
}
