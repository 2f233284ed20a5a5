// Stand-in for Play services' tasks OnSuccessListener: called with a successful Task's result.
package com.google.android.gms.tasks

interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}
