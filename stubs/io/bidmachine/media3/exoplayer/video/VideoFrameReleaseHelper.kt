// Stand-in for media3's video frame release helper (BidMachine copy): its obfuscated display callback and display listener.
package io.bidmachine.media3.exoplayer.video

import android.view.Display

class VideoFrameReleaseHelper {
    companion object {
        @JvmStatic fun a(helper: VideoFrameReleaseHelper?, display: Display?) {}
    }

    class DisplayHelper {
        interface Listener {
            fun onDefaultDisplayChanged(display: Display?)
        }
    }
}
