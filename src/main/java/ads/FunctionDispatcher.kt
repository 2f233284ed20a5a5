package ads

import app.App
import app.dto.AdFormat
import app.core.AppEvent
import logging.Logger

val EVENT_HANDLER: (AppEvent) -> Unit = { event ->
    when (event) {
        // Interstitial
        AppEvent.INTERSTITIAL_DELAY -> {
            // Starts a load on every interstitial manager in the store, not only the first by sort
            // order.
            AdManager.store.entries(AdFormat.INTERSTITIAL).forEach {
                it.key.apply {
                    loadInterstitial()
                }
            }
        }

        AppEvent.INTERSTITIAL_TIMEOUT,
        AppEvent.INTERSTITIAL_SHOW_TIMEOUT,
        AppEvent.INTERSTITIAL_REFRESH -> {
            // A timeout while an interstitial is still showing is only logged, so the showing ad
            // is left alone.
            if (AdManager.isShowing(AdFormat.INTERSTITIAL)) {
                Logger.warn(AdManager.TAG, "onInterstitialTimeout: investigate why does it happen")
            } else {
                Logger.info(AdManager.TAG, "onInterstitialTimeout")
                AdManager.dispatchEvent(null, AdFormat.INTERSTITIAL, 1, -1, true)
            }
        }

        AppEvent.INTERSTITIAL_SHOW -> {
            // Uses the first entry by sort order; when the store has none, nothing is shown.
            val ad = AdManager.store.getBySortOrder(AdFormat.INTERSTITIAL)?.key

            if (ad != null) {
                val delay = ad.getInterstitial().showDelayMs

                Logger.info(AdManager.TAG, "adShow: delayMs = $delay")

                if (delay <= 0L) {
                    ad.show()
                } else {
                    // Show the ad once the configured delay has passed
                    EventScheduler.schedule(AppEvent.AD_SHOW, { ad.show() }, delay)
                }
            }
        }

        //Rewarded
        AppEvent.REWARDED_SHOW_TIMEOUT -> {
            if (AdManager.isShowing(AdFormat.REWARDED)) {
                Logger.warn(AdManager.TAG, "onRewardedTimeout: investigate why does it happen")
            } else {
                Logger.info(AdManager.TAG, "onRewardedTimeout")
                AdManager.dispatchEvent(null, AdFormat.REWARDED, 1, -1, false)
            }
        }

        AppEvent.REWARDED_REFRESH -> {
            // Clearing first drops networks disabled since the last refresh and keeps a manager
            // from being added twice.
            AdManager.store.entries(AdFormat.REWARDED).clear()

            // Throws if config is unset, and by then the store has already been cleared.
            App.config!!
                .advertisement.networks().values
                .filter { it.config.formats.rewarded.enabled }
                .forEach { network ->
                    AdManager.store.add(network.manager, AdFormat.REWARDED)
                }

            AdManager.store.entries(AdFormat.REWARDED).keys.forEach {
                it.loadRewarded()
            }
        }

        else -> Unit
    }
}

val EVENT_LAUNCHER: (AppEvent) -> Unit = { event ->
    kotlin.jvm.internal.k_2.D(EventTask(event, null))
}

val DISCONNECT_HANDLER: (Boolean) -> Unit = { disconnecting ->
    if (disconnecting) {
        EventTracker.dispatchEvent(AppEvent.UI_DISCONNECTING, 0L)
    }
}
