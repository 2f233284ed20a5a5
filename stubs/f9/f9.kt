// Stand-in for kotlin-reflect's renamed deserialized class descriptor (j_2) and deserialized annotations (a_2).
package f9

import g9.p_2

abstract class j_2 : s7.g_2 {
    abstract val l: Context

    interface Context {
        fun g(): p_2
    }
}

class a_2(storage: p_2, compute: m7.i0_2)
