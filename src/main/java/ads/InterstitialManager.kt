package ads

import app.App
import app.dto.AdFormat
import app.core.AppEvent
import app.core.ConnectPhase
import logging.Logger2

object InterstitialManager : AdEventListener {
    private val TAG = kotlin.jvm.internal.k_2.p(24)

    var store = AdStore()

    private var networks = listOf<AdNetwork>()

    fun anyAvailable(): Boolean {
        return networks.any { it.isAvailable() }
    }

    fun dispatchEvent(
        sender: AdNetwork?,
        format: AdFormat,
        status: Int,
        price: Int,
        isFirst: Boolean
    ) {
        // Once a format has failed on every network or has been shown, later callbacks for it are
        // ignored until setInterstitialState replaces the store.
        if (isShowing(format)) {
            return
        }
        // A null sender records nothing and only re-evaluates the current store.
        if (sender != null) {
            store.updateStatus(sender, format, status, price)
        }
        when (format) {
            AdFormat.INTERSTITIAL -> {
                if (isFirst) {
                    // On the first pass, AD_LOADED fires only when some network already reports
                    // status 2.
                    store.findBestEntry(format) ?: return
                    EventBus.dispatchEvent(AppEvent.AD_LOADED)
                } else if (store.isFailed(format)) {
                    // status 3 ends in a show failure, status 4 in a load failure
                    when (status) {
                        3 -> EventBus.dispatchEvent(AppEvent.AD_SHOW_FAILED)
                        4 -> EventBus.dispatchEvent(AppEvent.AD_LOAD_FAILED)
                    }
                } else if (store.hasPendingOrReady(format)) {
                    EventBus.dispatchEvent(AppEvent.AD_LOADED)
                }
            }

            AdFormat.REWARDED -> {
                if (isFirst) {
                    store.findBestEntry(format) ?: return
                    EventBus.dispatchEvent(AppEvent.AD_LOADED)
                } else if (store.isFailed(format)) {
                    when (status) {
                        3, 4 -> EventBus.dispatchEvent(
                            AppEvent.AD_REWARDED_FAILED
                        )
                    }
                } else if (store.hasPendingOrReady(format)) {
                    EventBus.dispatchEvent(AppEvent.AD_REWARDED_LOADED)
                    // The rewarded show goes to the network with the highest-priced status 2
                    // interstitial entry. If there is none, nothing is shown.
                    store.findBestEntry(AdFormat.INTERSTITIAL)?.key?.showRewarded()
                }
            }

            else -> {}
        }
    }

    override fun onAdShown(sender: AdNetwork, format: AdFormat) {
        store.formatStatuses[format] = ShowState.SHOWED

        if (format == AdFormat.INTERSTITIAL) {
            EventBus.dispatchEvent(AppEvent.AD_SHOWED)
        }
    }

    override fun onAdClicked(sender: AdNetwork, format: AdFormat) {
        dispatchEvent(sender, format, 4, -1, false)
    }

    override fun onAdClosed(sender: AdNetwork, format: AdFormat) {
        if (format == AdFormat.INTERSTITIAL) {
            EventBus.dispatchEvent(AppEvent.AD_CLOSED)
        } else if (format == AdFormat.REWARDED) {
            EventBus.dispatchEvent(AppEvent.AD_REWARDED_CLOSED)
        }
    }

    override fun onAdExpired(sender: AdNetwork, format: AdFormat) {
        // Expiry only records status 5, which keeps the format waiting, and dispatches nothing.
        store.updateStatus(sender, format, 5, -1)
    }

    override fun onAdShowFailed(sender: AdNetwork, format: AdFormat, price: Int) {
        dispatchEvent(sender, format, 2, price, false)
    }

    override fun onAdLoadFailed(sender: AdNetwork, format: AdFormat) {
        dispatchEvent(sender, format, 3, -1, false)
    }

    fun setInterstitialState(state: ConnectPhase) {
        Logger2.i(TAG, "setInterstitialSate: $state")
        // A fresh store drops every status, including FAILED and SHOWED, so dispatchEvent handles
        // callbacks again.
        store = AdStore()
        // Every network gets this manager as listener and the new phase, even one whose
        // interstitial is disabled for that phase.
        networks = App.e!!.advertisement.networks().values.map {
            it.manager.apply {
                listener = this@InterstitialManager
                setListeners()
                setState(state)
            }
        }
        // Only networks enabled for this phase get an interstitial entry, so the failure and
        // readiness counts consider only them.
        App.e!!.advertisement.networks().values
            .filter { it.config.formats.interstitial.getByState(state).enabled }
            .forEach {
                store.getOrCreateEntry(it.manager, AdFormat.INTERSTITIAL)
            }
    }

    fun allShouldClose(): Boolean {
        return networks.any { it.shouldCloseInterstitial() }
    }

    fun isShowing(format: AdFormat): Boolean {
        return store.isFailed(format) || store.formatStatuses[format] == ShowState.SHOWED
    }
}
