// Stand-in for the ironSource SDK's obfuscated internals: the callbacks GenericDispatchTask and MultiClickListener forward to.
package com.ironsource

import android.view.View
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity

class kc {
    companion object {
        @JvmStatic fun b(owner: kc?, value: String?) {}
    }
}

class x6_2 {
    companion object {
        @JvmStatic fun b(owner: x6_2?, listener: x6_2.b?, view: View?) {}
    }

    interface b
}

class xb {
    companion object {
        @JvmStatic fun c(owner: xb?, activity: TestSuiteActivity?) {}
    }
}
