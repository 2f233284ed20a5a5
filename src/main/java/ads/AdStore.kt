package ads

import app.core.Status
import app.dto.AdFormat

// Network statuses are Status codes: LOADED is a loaded ad, SHOW_FAILED and LOAD_FAILED are
// failures, LOADING and EXPIRED keep a format waiting
class AdStore {
    private val formatStores = mutableMapOf<AdFormat, MutableMap<AdNetwork, PriceInfo>>()
    val formatStatuses = mutableMapOf<AdFormat, ShowState>()

    fun getStore(format: AdFormat): MutableMap<AdNetwork, PriceInfo> {
        if (!formatStores.containsKey(format)) {
            formatStores[format] = mutableMapOf()
        }
        return formatStores[format]!!
    }

    internal fun getOrCreateEntry(sender: AdNetwork, format: AdFormat): PriceInfo {
        if (!getStore(format).containsKey(sender)) {
            // getStore has just created the inner map, so these non-null assertions hold.
            formatStores[format]!![sender] = PriceInfo()
        }
        return formatStores[format]!![sender]!!
    }

    internal fun updateStatus(
        sender: AdNetwork, format: AdFormat, status: Int, price: Int
    ) {
        val info = getOrCreateEntry(sender, format)
        info.status = status
        info.price = price
        // FAILED is set only when every entry has failed. Later statuses never clear it; only a
        // new store does.
        val failed = getStore(format).count {
            it.value.status == Status.SHOW_FAILED.code || it.value.status == Status.LOAD_FAILED.code
        }
        if (failed == getStore(format).size) {
            formatStatuses[format] = ShowState.FAILED
        }
    }

    fun findBestEntry(format: AdFormat): Map.Entry<AdNetwork, PriceInfo>? {
        // Returns null when no entry is LOADED. On a price tie, the first entry in insertion
        // order wins.
        return getStore(format).entries.filter {
            it.value.status == Status.LOADED.code
        }.maxByOrNull {
            it.value.price
        }
    }

    /**
     * True only when no entry is waiting (LOADING or EXPIRED) and at least one is LOADED. {LOADED,
     * SHOW_FAILED} gives true, {LOADED, LOADING} false, and an empty store false.
     */
    fun isSettledWithLoaded(format: AdFormat): Boolean {
        var pendingOrExpired = 0
        var ready = 0

        if (getStore(format).isNotEmpty()) {
            pendingOrExpired = getStore(format).entries.count {
                it.value.status == Status.LOADING.code || it.value.status == Status.EXPIRED.code
            }
        }

        if (pendingOrExpired == 0 && getStore(format).isNotEmpty()) {
            ready = getStore(format).entries.count {
                it.value.status == Status.LOADED.code
            }
        }
        return pendingOrExpired == 0 && ready > 0
    }

    fun isFailed(format: AdFormat): Boolean {
        return formatStatuses[format] == ShowState.FAILED
    }

    /**
     * Equality and hash ignore formatStatuses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdStore) return false

        if (formatStores != other.formatStores) return false

        return true
    }

    override fun hashCode(): Int {
        return formatStores.hashCode()
    }

    override fun toString(): String {
        return "AdStore(items=$formatStores)"
    }
}
