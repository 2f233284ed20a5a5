// Stand-in for ExoPlayer's DrmSessionEventListener.
package drm

interface DrmSessionEventListener {
    fun onSessionManagerError(error: Exception)
}
