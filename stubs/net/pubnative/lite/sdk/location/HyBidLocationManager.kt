// Stand-in for the HyBid SDK's location manager: its obfuscated helpers and stopLocationUpdates, which location.LocationTask calls.
package net.pubnative.lite.sdk.location

class HyBidLocationManager {
    fun stopLocationUpdates() {}

    companion object {
        @JvmStatic fun a(manager: HyBidLocationManager?) {}
        @JvmStatic fun b(manager: HyBidLocationManager?) {}
        @JvmStatic fun c(manager: HyBidLocationManager?) {}
    }
}
