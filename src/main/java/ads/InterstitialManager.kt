/*
 * Collects load, show, expiry and failure callbacks from every configured AdNetwork into one
 * AdStore and turns them into AppEvents on EventBus. preload and setInterstitialState replace the
 * store and rewire each network for a connect phase. Each later callback updates the store and
 * decides, by format, whether the ad counts as loaded, failed or still waiting. Once a format is
 * marked FAILED or SHOWED, dispatchEvent ignores further reports for it until the next
 * setInterstitialState creates a fresh store.
 */
package ads

import app.App
import app.dto.AdFormat
import app.core.AppEvent
import app.core.Status
import app.core.ConnectPhase
import logging.Logger2

object InterstitialManager : AdEventListener {
    val TAG = app.core.CodeNames.moduleName(app.core.CodeNames.AD_CONTROLLER)

    /**
     * Replaced on each phase change, which also clears the FAILED and SHOWED marks.
     */
    var store = AdStore()

    /**
     * Empty until setInterstitialState runs, so isAvailable and anyShouldClose return false before
     * then.
     */
    private var networks = listOf<AdNetwork>()

    fun isAvailable(): Boolean {
        return networks.any { it.isAvailable() }
    }

    fun dispatchEvent(
        sender: AdNetwork?,
        format: AdFormat,
        status: Int,
        price: Int,
        isFirst: Boolean
    ) {
        // Guard: a failed or shown format takes no more updates, including late loads.
        if (isShowing(format)) {
            return
        }
        // A null sender skips the store update but still runs the checks below.
        if (sender != null) {
            store.updateStatus(sender, format, status, price)
        }
        when (format) {
            AdFormat.INTERSTITIAL -> {
                if (isFirst) {
                    // On the first pass, AD_LOADED fires only when some network already reports
                    // LOADED.
                    store.findBestEntry(format) ?: return
                    EventBus.dispatchEvent(AppEvent.AD_LOADED)
                } else if (store.isFailed(format)) {
                    // SHOW_FAILED ends in a show failure, LOAD_FAILED in a load failure
                    when (status) {
                        Status.SHOW_FAILED.code -> EventBus.dispatchEvent(AppEvent.AD_SHOW_FAILED)
                        Status.LOAD_FAILED.code -> EventBus.dispatchEvent(AppEvent.AD_LOAD_FAILED)
                    }
                } else if (store.isSettledWithLoaded(format)) {
                    // Example: A is LOADED and B is LOADING, so nothing fires. When B then reports
                    // SHOW_FAILED, 1 of 2 entries has failed, so the format is not FAILED; no
                    // entry is waiting and one is LOADED, so AD_LOADED fires.
                    EventBus.dispatchEvent(AppEvent.AD_LOADED)
                }
            }

            AdFormat.REWARDED -> {
                if (isFirst) {
                    store.findBestEntry(format) ?: return
                    EventBus.dispatchEvent(AppEvent.AD_LOADED)
                } else if (store.isFailed(format)) {
                    when (status) {
                        // Both failure codes collapse into the single rewarded failure event.
                        Status.SHOW_FAILED.code, Status.LOAD_FAILED.code -> EventBus.dispatchEvent(
                            AppEvent.AD_REWARDED_FAILED
                        )
                    }
                } else if (store.isSettledWithLoaded(format)) {
                    EventBus.dispatchEvent(AppEvent.AD_REWARDED_LOADED)
                    // The rewarded show goes to the network with the highest-priced LOADED
                    // rewarded entry.
                    store.findBestEntry(format)?.key?.showRewarded()
                }
            }

            else -> {}
        }
    }

    override fun onAdShown(sender: AdNetwork, format: AdFormat) {
        // Marking SHOWED makes isShowing true, so later reports for this format are dropped. Only
        // interstitials dispatch an event here.
        store.formatStatuses[format] = ShowState.SHOWED

        if (format == AdFormat.INTERSTITIAL) {
            EventBus.dispatchEvent(AppEvent.AD_SHOWED)
        }
    }

    override fun onAdLoadFailed(sender: AdNetwork, format: AdFormat) {
        // Failures carry a price of -1; only LOADED entries are ranked by price.
        dispatchEvent(sender, format, Status.LOAD_FAILED.code, -1, false)
    }

    /**
     * Closing dispatches an event but leaves the store status unchanged.
     */
    override fun onAdClosed(sender: AdNetwork, format: AdFormat) {
        if (format == AdFormat.INTERSTITIAL) {
            EventBus.dispatchEvent(AppEvent.AD_CLOSED)
        } else if (format == AdFormat.REWARDED) {
            EventBus.dispatchEvent(AppEvent.AD_REWARDED_CLOSED)
        }
    }

    override fun onAdExpired(sender: AdNetwork, format: AdFormat) {
        // Expiry only records EXPIRED, which keeps the format waiting, and dispatches nothing.
        store.updateStatus(sender, format, Status.EXPIRED.code, -1)
    }

    override fun onAdLoaded(sender: AdNetwork, format: AdFormat, price: Int) {
        dispatchEvent(sender, format, Status.LOADED.code, price, false)
    }

    override fun onAdShowFailed(sender: AdNetwork, format: AdFormat) {
        dispatchEvent(sender, format, Status.SHOW_FAILED.code, -1, false)
    }

    fun setInterstitialState(state: ConnectPhase) {
        Logger2.info(TAG, "setInterstitialSate: $state")
        store = AdStore()
        // Each network gets this manager as listener, then its SDK listeners, then its phase,
        // before preload calls initialize.
        networks = App.appConfig.advertisement.networks().values.map {
            it.manager.apply {
                listener = this@InterstitialManager
                setListeners()
                setState(state)
            }
        }
        // Interstitial entries are created up front only for networks enabled in this phase. As a
        // result, the all-failed check and the size check in getEstimatedRevenue count networks
        // that have not reported yet.
        App.appConfig.advertisement.networks().values
            .filter { it.config.formats.interstitial.getByState(state).enabled }
            .forEach {
                store.getOrCreateEntry(it.manager, AdFormat.INTERSTITIAL)
            }
    }

    /**
     * Gets a phase's interstitial ready to load: a fresh store for the phase, then each network's SDK
     * is started. initialize reads the phase config, so it runs after setInterstitialState.
     */
    fun preload(phase: ConnectPhase) {
        setInterstitialState(phase)
        networks.forEach { it.initialize() }
    }

    fun anyShouldClose(): Boolean {
        return networks.any { it.shouldCloseInterstitial() }
    }

    fun isShowing(format: AdFormat = AdFormat.INTERSTITIAL): Boolean {
        // True once the format is FAILED or SHOWED in the current store.
        return store.isFailed(format) || store.formatStatuses[format] == ShowState.SHOWED
    }
}
