// Stand-in for the InMobi SDK's entry class (its obfuscated init callback) and initialization listener.
package com.inmobi.sdk

class InMobiSdk {
    companion object {
        @JvmStatic fun c(listener: SdkInitializationListener?, error: String?) {}
    }
}

interface SdkInitializationListener
