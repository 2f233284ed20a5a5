// Stand-in for ExoPlayer's player types: Format, MediaMetadata, DeviceInfo, a player holder and Player.Listener.
package player

import com.google.android.exoplayer2.metadata.Metadata
import video.VideoSize

class Format

class MediaMetadata

class DeviceInfo2

interface MediaMetadataHolder {
    val player: Player

    interface Player {
        val mediaMetadata: MediaMetadata
    }
}

interface PlayerListener {
    fun onMediaMetadataChanged(m: MediaMetadata)

    fun onMetadata(m: Metadata)

    fun onCues(cues: List<Any?>)

    fun onDeviceInfoChanged(d: DeviceInfo2)

    fun onVideoSizeChanged(v: VideoSize)
}
