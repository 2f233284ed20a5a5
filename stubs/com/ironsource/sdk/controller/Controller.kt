// Stand-in for an ironSource SDK obfuscated controller with a string callback.
package com.ironsource.sdk.controller

class t {
    companion object {
        @JvmStatic fun i(controller: t?, value: String?) {}
    }
}
