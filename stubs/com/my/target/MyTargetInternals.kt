// Stand-in for myTarget's renamed internals that DispatchAdapter calls back into: listener interfaces, ad results and their handlers.
package com.my.target

class d3_2 {
    interface b
}

class e0_2 {
    class e_2 {
        interface a_2 {
            fun a()
        }
    }

    companion object {
        fun g(target: e0_2) {}
    }
}

class l_2 {
    interface b {
        fun a(result: q?, error: m_2?)
    }
}

class y6_2 {
    interface c_2
}

open class q

class m_2

class f3_2 : q()

class s2_2 : q()

class a3_2 : q()

class b7_2 : q()

class r9_2 : q()

class InstreamResearch {
    companion object {
        fun a(ad: InstreamResearch, result: f3_2?, error: m_2?) {}
    }
}

class o9 {
    companion object {
        fun a(ad: o9, result: r9_2?, error: m_2?) {}
    }
}

class l4_2 {
    fun k() {}
}

class e7_2 {
    companion object {
        fun a(target: e7_2, value: Boolean) {}
    }
}
