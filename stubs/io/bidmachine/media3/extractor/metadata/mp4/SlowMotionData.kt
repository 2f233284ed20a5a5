// Stand-in for media3's slow-motion metadata (BidMachine copy): its segment comparator.
package io.bidmachine.media3.extractor.metadata.mp4

class SlowMotionData {
    class Segment {
        companion object {
            @JvmStatic fun a(first: Segment?, second: Segment?): Int = 0
        }
    }
}
