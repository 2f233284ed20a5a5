// Stand-in for media3's extractor types (BidMachine copy): the binary-search seeker's time converter and FLAC stream metadata.
package io.bidmachine.media3.extractor

class BinarySearchSeeker {
    interface SeekTimestampConverter {
        fun timeUsToTargetTime(timeUs: Long): Long
    }
}

class FlacStreamMetadata {
    fun getSampleNumber(timeUs: Long): Long = 0L
}
