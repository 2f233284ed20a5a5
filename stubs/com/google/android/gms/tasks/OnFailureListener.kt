// Stand-in for Play services' tasks OnFailureListener: called with a failed Task's exception.
package com.google.android.gms.tasks

interface OnFailureListener {
    fun onFailure(e: Exception)
}
