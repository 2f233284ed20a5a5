package ads

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener

/**
 * Every callback is empty, so banner clicks, errors, loads and impressions are received here but
 * change no state and reach no listener.
 */
class BannerAdListener : BannerListener {
    override fun onClick(placementId: String) {
        // Ad was clicked
    }

    override fun onError(placementId: String, error: BannerError) {
        // Some error occurred
    }

    override fun onLoad(placementId: String) {
        // Called when a new banner has been loaded and added to the container
    }

    override fun onRequestStart(placementId: String, requestId: String) {
        // A new banner request just started
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        // Rendered an ad
    }
}
