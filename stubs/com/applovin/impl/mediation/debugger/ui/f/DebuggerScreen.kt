// Stand-in for the AppLovin mediation debugger UI's obfuscated list-click handler.
package com.applovin.impl.mediation.debugger.ui.f

import com.applovin.impl.mediation.debugger.ui.d.c_2
import com.applovin.impl.sdk.n_2

class a_2 {
    companion object {
        @JvmStatic fun a(screen: a_2?, sdk: n_2?, position: com.applovin.impl.mediation.debugger.ui.d.a_2?, item: c_2?) {}
    }
}
