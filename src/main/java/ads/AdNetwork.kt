/*
 * Defines what each ad network implements: SDK startup, listener wiring, loading and showing
 * interstitial and rewarded ads, and flags for skipped errors, closing and keep-alive. The
 * lateinit fields throw if they are read before they are assigned.
 */
package ads

import app.dto.Advertisement
import app.core.ConnectPhase

abstract class AdNetwork {
    /**
     * The property's generated setter would clash on the JVM with the abstract setState below, so
     * the setter gets another JVM name.
     */
    @set:JvmName("assignState")
    lateinit var state: ConnectPhase
    lateinit var interstitial: Advertisement.Interstitial
    lateinit var listener: AdEventListener

    abstract fun initialize()

    abstract fun isAvailable(): Boolean

    abstract fun show()

    abstract fun setState(state: ConnectPhase)

    abstract fun setListeners()

    abstract fun skipSplashErrors(): Boolean

    abstract fun skipConnectErrors(): Boolean

    abstract fun skipDisconnectErrors(): Boolean

    abstract fun shouldCloseInterstitial(): Boolean

    abstract fun shouldCloseRewarded(): Boolean

    abstract fun skipKeepAlive(): Boolean

    abstract fun showInterstitial()

    abstract fun showRewarded()

    abstract fun loadInterstitial()

    abstract fun loadRewarded()
}
