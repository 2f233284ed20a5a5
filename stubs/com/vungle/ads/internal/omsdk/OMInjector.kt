// Stand-in for the Vungle SDK's OM SDK injector: its obfuscated callback.
package com.vungle.ads.internal.omsdk

class OMInjector {
    companion object {
        @JvmStatic fun a(injector: OMInjector?) {}
    }
}
