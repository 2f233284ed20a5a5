package ads

import app.dto.AdFormat

/**
 * What an ad network reports back to the manager. The SDK listener adapters call these; the
 * manager turns them into store statuses and app events.
 */
interface AdEventListener {
    fun onAdLoaded(sender: AdNetwork, format: AdFormat, price: Int)

    fun onAdShown(sender: AdNetwork, format: AdFormat)

    fun onAdShowFailed(sender: AdNetwork, format: AdFormat)

    fun onAdLoadFailed(sender: AdNetwork, format: AdFormat)

    fun onAdClosed(sender: AdNetwork, format: AdFormat)

    fun onAdExpired(sender: AdNetwork, format: AdFormat)
}
