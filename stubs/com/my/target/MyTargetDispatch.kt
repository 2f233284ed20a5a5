// Stand-in for myTarget's renamed internals that app/dispatch2 and GenericDispatchTask call: callback interfaces and the handlers they forward to.
package com.my.target

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.my.target.common.menu.MenuAction

class d_2 {
    interface a_2 {
        fun a()
    }
}

class e2_2 {
    companion object {
        @JvmStatic fun b(owner: e2_2?, context: Context?) {}
    }
}

class ea_2 {
    companion object {
        @JvmStatic fun a(owner: ea_2?, context: Context?) {}
        @JvmStatic fun b(owner: ea_2?, value: String?) {}
    }
}

class g_2 {
    companion object {
        @JvmStatic fun a(owner: g_2?, action: MenuAction?, view: View?) {}
    }
}

class h4_2 {
    companion object {
        @JvmStatic fun b(owner: h4_2?, item: w3_2?, view: View?) {}
    }
}

class j6_2 {
    companion object {
        @JvmStatic fun a(owner: j6_2?, progress: ProgressBar?) {}
    }
}

class k1_2 {
    companion object {
        @JvmStatic fun b(owner: k1_2?, map: Map<*, *>?) {}
    }
}

class l5_2 {
    interface a_2 {
        fun a(data: Map<*, *>?)
    }
}

class p7_2 {
    interface a_2 {
        fun a()
    }
}

class q4_2 {
    fun c() {}

    interface b {
        fun c()
    }
}

class qa_2 {
    fun a(autoClose: Boolean) {}
}

class r0_2 {
    interface a_2 {
        fun a(context: Context?)
    }
}

class r4_2 {
    companion object {
        @JvmStatic fun a(owner: r4_2?, context: Context?) {}
    }
}

class sa_2 {
    interface a_2 {
        fun a(autoClose: Boolean)
    }
}

class t {
    class a_2 {
        companion object {
            @JvmStatic fun b(context: Context?, config: j_2?, cache: p5?, listener: t.a_2?, callback: t.b?, placementId: String?, data: Map<*, *>?) {}
        }
    }

    class b
}

class u0_2 {
    interface a_2 {
        fun a()
    }
}

class u2_2 {
    fun a() {}

    companion object {
        @JvmStatic fun a(owner: u2_2?) {}
    }
}

class u5 {
    class e_2 {
        fun a() {}
    }
}

class u6_2 {
    companion object {
        @JvmStatic fun a(owner: u6_2?, value: Boolean) {}
        @JvmStatic fun c(owner: u6_2?, value: Boolean) {}
    }
}

class v0 {
    fun a() {}
}

class v_2 {
    interface a_2 {
        fun a()
    }
}

class va {
    interface d_2 {
        fun a()
    }
}

class w5_2 {
    companion object {
        @JvmStatic fun g(owner: w5_2?) {}
    }

    class b {
        interface a_2 {
            fun a()
        }
    }
}

class w7_2 {
    fun a() {}
}

class w9_2 {
    companion object {
        @JvmStatic fun a(first: u7_2?, second: u7_2?): Int = 0
    }
}

class x6_2 {
    fun b() {}
}

class j_2

class p5

class u7_2

class w3_2
