package ads

import app.core.AppEvent
import app.core.ConnectPhase
import app.dto.AdFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdStoreTest {
    /** A network that only stands as a store key. */
    private class Net : AdNetwork() {
        override fun initialize() {}
        override fun isAvailable() = false
        override fun show() {}
        override fun setState(state: ConnectPhase) {}
        override fun setListeners() {}
        override fun skipSplashErrors() = false
        override fun skipConnectErrors() = false
        override fun skipDisconnectErrors() = false
        override fun shouldCloseInterstitial() = false
        override fun shouldCloseRewarded() = false
        override fun skipKeepAlive() = false
        override fun showInterstitial() {}
        override fun showRewarded() {}
        override fun loadInterstitial() {}
        override fun loadRewarded() {}
    }

    @Test
    fun bestPriceReadinessAndFailure() {
        val f = AdFormat.INTERSTITIAL
        val (a, b, c) = listOf(Net(), Net(), Net())
        val store = AdStore()
        listOf(a, b, c).forEach { store.getOrCreateEntry(it, f) }
        assertFalse(store.isSettledWithLoaded(f))
        assertNull(store.findBestEntry(f))
        // Loaded ads compete on price, but a network still loading (1) or expired (5) keeps the format waiting.
        store.updateStatus(a, f, 2, 3)
        store.updateStatus(b, f, 2, 7)
        assertEquals(b, store.findBestEntry(f)!!.key)
        assertFalse(store.isSettledWithLoaded(f))
        store.updateStatus(c, f, 5, -1)
        assertFalse(store.isSettledWithLoaded(f))
        // Once the last one has failed, the loaded ones are ready; the format has not failed.
        store.updateStatus(c, f, 4, -1)
        assertTrue(store.isSettledWithLoaded(f))
        assertFalse(store.isFailed(f))
        assertEquals(b, store.findBestEntry(f)!!.key)
        // A format fails only when every network has failed to load (4) or to show (3).
        val failing = AdStore()
        failing.getOrCreateEntry(b, f)
        failing.updateStatus(a, f, 4, -1)
        assertFalse(failing.isFailed(f))
        failing.updateStatus(b, f, 3, -1)
        assertTrue(failing.isFailed(f))
        assertFalse(failing.isSettledWithLoaded(f))
        assertFalse(failing.isFailed(AdFormat.REWARDED))
    }

    @Test
    fun aShowFailureOnEveryNetworkIsReportedAsAShowFailure() {
        val net = Net()
        EventBus.dispatchedEvents.clear()
        InterstitialManager.store = AdStore().apply { getOrCreateEntry(net, AdFormat.INTERSTITIAL) }
        InterstitialManager.onAdShowFailed(net, AdFormat.INTERSTITIAL)
        assertEquals(listOf(AppEvent.AD_SHOW_FAILED), EventBus.dispatchedEvents)
    }
}
