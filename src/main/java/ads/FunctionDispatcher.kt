/*
 * Holds three function values that react to app events. EVENT_HANDLER turns interstitial and
 * rewarded events into calls on the managers kept in InterstitialManager.store. EVENT_LAUNCHER
 * passes each event to AnalyticsEventSender, and DISCONNECT_HANDLER raises a disconnecting event
 * on EventBus. The handlers keep no state of their own; all ad state is read from
 * InterstitialManager.
 */
package ads

import app.App
import app.dto.AdFormat
import app.core.AppEvent
import app.core.Status
import logging.Logger2

val EVENT_HANDLER: (AppEvent) -> Unit = { event ->
    when (event) {
        // Interstitial
        AppEvent.AD_LOAD -> {
            // Asks each manager registered for the interstitial format to load, in the store's
            // iteration order; an empty store does nothing.
            InterstitialManager.store.getStore(AdFormat.INTERSTITIAL).forEach {
                it.key.apply {
                    loadInterstitial()
                }
            }
        }

        AppEvent.UI_LOADING_TIMEOUT,
        AppEvent.UI_CONNECTING_TIMEOUT,
        AppEvent.UI_DISCONNECTING_TIMEOUT -> {
            // A timeout while an interstitial is on screen is only logged; otherwise the format is
            // reported through dispatchEvent with the loading status code.
            if (InterstitialManager.isShowing(AdFormat.INTERSTITIAL)) {
                Logger2.warn(InterstitialManager.TAG, "onInterstitialTimeout: investigate why does it happen")
            } else {
                Logger2.info(InterstitialManager.TAG, "onInterstitialTimeout")
                InterstitialManager.dispatchEvent(null, AdFormat.INTERSTITIAL, Status.LOADING.code, -1, true)
            }
        }

        AppEvent.AD_SHOW -> {
            // When findBestEntry yields null there is no ad to show and the event is dropped.
            val ad = InterstitialManager.store.findBestEntry(AdFormat.INTERSTITIAL)?.key

            if (ad != null) {
                val delay = ad.interstitial.showDelayMs

                Logger2.info(InterstitialManager.TAG, "adShow: delayMs = $delay")

                // Zero or negative delays show at once; a delay of 1500 schedules the show 1500 ms
                // later, tagged with AD_SHOW.
                if (delay <= 0L) {
                    ad.showInterstitial()
                } else {
                    // Show the ad once the configured delay has passed
                    TaskManager.schedule(AppEvent.AD_SHOW, { ad.showInterstitial() }, delay)
                }
            }
        }

        //Rewarded
        AppEvent.AD_REWARDED_TIMEOUT -> {
            if (InterstitialManager.isShowing(AdFormat.REWARDED)) {
                Logger2.warn(InterstitialManager.TAG, "onRewardedTimeout: investigate why does it happen")
            } else {
                Logger2.info(InterstitialManager.TAG, "onRewardedTimeout")
                InterstitialManager.dispatchEvent(null, AdFormat.REWARDED, Status.LOADING.code, -1, false)
            }
        }

        AppEvent.AD_REWARDED_LOAD -> {
            // Clearing first keeps managers of networks whose rewarded format is not enabled in
            // the current config out of the store. The store is then rebuilt from the enabled
            // networks, and only after that is each manager asked to load.
            InterstitialManager.store.getStore(AdFormat.REWARDED).clear()

            App.appConfig
                .advertisement.networks().values
                .filter { it.config.formats.rewarded.enabled }
                .forEach { network ->
                    InterstitialManager.store.getOrCreateEntry(network.manager, AdFormat.REWARDED)
                }

            InterstitialManager.store.getStore(AdFormat.REWARDED).keys.forEach {
                it.loadRewarded()
            }
        }

        else -> Unit
    }
}

val EVENT_LAUNCHER: (AppEvent) -> Unit = { event ->
    app.core.Launch.io { AnalyticsEventSender(event)() }
}

/**
 * Only a true flag dispatches UI_DISCONNECTING, with 0L; false does nothing.
 */
val DISCONNECT_HANDLER: (Boolean) -> Unit = { disconnecting ->
    if (disconnecting) {
        EventBus.dispatchEvent(AppEvent.UI_DISCONNECTING, 0L)
    }
}
