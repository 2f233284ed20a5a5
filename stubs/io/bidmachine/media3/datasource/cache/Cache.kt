// Stand-in for media3's cache evictor (BidMachine copy): its obfuscated span comparator, and the cache span.
package io.bidmachine.media3.datasource.cache

class LeastRecentlyUsedCacheEvictor {
    companion object {
        @JvmStatic fun a(first: CacheSpan?, second: CacheSpan?): Int = 0
    }
}

class CacheSpan
