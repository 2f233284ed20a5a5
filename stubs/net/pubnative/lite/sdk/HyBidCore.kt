// Stand-in for the Verve HyBid SDK's entry class and device info: their obfuscated callbacks.
package net.pubnative.lite.sdk

import android.app.Application

class DeviceInfo {
    companion object {
        @JvmStatic fun a(info: DeviceInfo?, advertisingId: String?, limitTracking: Boolean?) {}
    }
}

class HyBid {
    companion object {
        @JvmStatic fun b(application: Application?) {}
    }
}
