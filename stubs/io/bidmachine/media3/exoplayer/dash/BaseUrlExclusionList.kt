// Stand-in for media3's DASH base-URL exclusion list (BidMachine copy): its obfuscated comparator.
package io.bidmachine.media3.exoplayer.dash

import io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl

class BaseUrlExclusionList {
    companion object {
        @JvmStatic fun a(first: BaseUrl?, second: BaseUrl?): Int = 0
    }
}
