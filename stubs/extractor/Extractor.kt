// Stand-in for ExoPlayer's extractor: the seek time converter and the stream info it reads (sample rate, total samples).
package extractor

interface TargetTimeConverter {
    fun timeUsToTargetTime(timeUs: Long): Long
}

interface StreamMetadata {
    val sampleRate: Int
    val totalSamples: Long
}
