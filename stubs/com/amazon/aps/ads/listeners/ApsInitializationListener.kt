// Stand-in for the Amazon APS SDK's initialization listener.
package com.amazon.aps.ads.listeners

import com.amazon.aps.ads.model.ApsInitializationStatus

interface ApsInitializationListener {
    fun onInitializationCompleted(status: ApsInitializationStatus?)
}
