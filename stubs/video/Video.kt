// Stand-in for ExoPlayer's video: the frame release helper's vsync state and the video size.
package video

class FrameReleaseState {
    var vsyncDurationNs: Long = 0L
    var vsyncOffsetNs: Long = 0L
}

class VideoSize
