// Stand-in for media3's DRM session listener (BidMachine copy) and its event dispatcher's obfuscated helper.
package io.bidmachine.media3.exoplayer.drm

interface DrmSessionEventListener {
    class EventDispatcher {
        companion object {
            @JvmStatic fun a(dispatcher: EventDispatcher?, listener: DrmSessionEventListener?, value: Int) {}
        }
    }
}
