// Stand-in for Chartboost's obfuscated internals: a callback interface and the handler PSA forwards to.
package com.chartboost.sdk.impl

class y7_2 {
    interface b {
        fun a()
    }
}

class y_2 {
    companion object {
        @JvmStatic fun a(handler: y_2?, model: com.chartboost.sdk.internal.Model.a_2?) {}
    }
}
