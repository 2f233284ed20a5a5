// Stand-in for the Amazon APS SDK's Aps entry class: the two obfuscated callbacks PSA forwards to.
package com.amazon.aps.ads

import android.content.Context
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.ads.model.ApsInitConfig
import com.amazon.aps.ads.model.ApsInitializationStatus

class Aps {
    companion object {
        @JvmStatic fun c(context: Context?, value: String?): Any? = null
        @JvmStatic fun a(config: ApsInitConfig?, listener: ApsInitializationListener?, status: ApsInitializationStatus?) {}
    }
}
