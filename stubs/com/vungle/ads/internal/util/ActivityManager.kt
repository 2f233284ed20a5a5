// Stand-in for the Vungle SDK's activity manager: its obfuscated callback.
package com.vungle.ads.internal.util

class ActivityManager {
    companion object {
        @JvmStatic fun a(manager: ActivityManager?) {}
    }
}
