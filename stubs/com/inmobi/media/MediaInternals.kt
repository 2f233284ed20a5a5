// Stand-in for the InMobi SDK's obfuscated media internals: the callbacks GenericDispatchTask, PIA and MultiClickListener forward to.
package com.inmobi.media

import android.app.ApplicationExitInfo
import android.content.Context
import android.view.View
import android.view.WindowInsets

class a1_2 {
    companion object {
        @JvmStatic fun b(owner: g_2?, value: String?) {}
    }
}

class cb {
    companion object {
        @JvmStatic fun a(event: cb?, value: String?) {}
    }
}

class gc {
    companion object {
        @JvmStatic fun b(url: String?, map: Map<*, *>?) {}
    }
}

class h2_2 {
    companion object {
        @JvmStatic fun a(owner: f2_2?, value: d5_2?) {}
    }
}

class h6_2 {
    companion object {
        @JvmStatic fun a(owner: h6_2?, value: f9_2?) {}
    }
}

class h8_2 {
    companion object {
        @JvmStatic fun a(value: Any?, owner: h8_2?) {}
    }
}

class ib {
    companion object {
        @JvmStatic fun a(owner: ib?, value: kb?) {}
    }
}

class j9_2 {
    companion object {
        @JvmStatic fun a(owner: z8_2?, value: a9_2?) {}
    }
}

class k6_2 {
    companion object {
        @JvmStatic fun a(owner: k6_2?, value: b2_2?) {}
    }
}

class m1_2 {
    companion object {
        @JvmStatic fun a(owner: m1_2?, event: cb?, code: Int) {}
    }
}

class m8_2 {
    companion object {
        @JvmStatic fun a(owner: m8_2?, value: a8_2?, view: View?) {}
    }
}

class o3_2 {
    companion object {
        @JvmStatic fun a(insets: WindowInsets?, context: Context?) {}
    }
}

class s0_2 {
    companion object {
        @JvmStatic fun a(owner: s0_2?, info: ApplicationExitInfo?) {}
    }
}

class t7_2 {
    companion object {
        @JvmStatic fun a(value: z1_2?, owner: t7_2?) {}
    }
}

class tc {
    companion object {
        @JvmStatic fun a(owner: tc?, value: Any?) {}
    }
}

class z6_2 {
    companion object {
        @JvmStatic fun a(owner: z6_2?, context: Context?) {}
    }
}

class z7_2 {
    companion object {
        @JvmStatic fun a(owner: z7_2?, value: qd?) {}
    }
}

class a8_2

class a9_2

class b2_2

class d5_2

class f2_2

class f9_2

class g_2

class kb

class kc

class qd

class z1_2

class z8_2
