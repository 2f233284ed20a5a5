// Stand-in for Play services' tasks OnCompleteListener: called once a Task has finished.
package com.google.android.gms.tasks

interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
