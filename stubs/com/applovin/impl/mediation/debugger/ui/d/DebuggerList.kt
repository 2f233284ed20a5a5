// Stand-in for the AppLovin mediation debugger UI's obfuscated list adapter, its positions, items and click listener.
package com.applovin.impl.mediation.debugger.ui.d

class a_2

class c_2

class d_2 {
    interface a_2 {
        fun onClick(position: com.applovin.impl.mediation.debugger.ui.d.a_2?, item: c_2?)
    }
}
