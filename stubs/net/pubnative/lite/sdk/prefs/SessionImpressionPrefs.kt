// Stand-in for the HyBid SDK's session impression prefs.
package net.pubnative.lite.sdk.prefs

class SessionImpressionPrefs {
    fun nukePrefs() {}
}
