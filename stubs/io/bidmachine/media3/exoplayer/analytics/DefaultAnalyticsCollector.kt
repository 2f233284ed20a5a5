// Stand-in for media3's analytics collector (BidMachine copy): its obfuscated callback.
package io.bidmachine.media3.exoplayer.analytics

class DefaultAnalyticsCollector {
    companion object {
        @JvmStatic fun b(collector: DefaultAnalyticsCollector?) {}
    }
}
