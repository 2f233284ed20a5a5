// Stand-in for kotlin-reflect's renamed Java type-enhancement helpers (l_2) and the Target annotation's fq name (p_2.t).
package p7

import h9.a0_2

object l_2 {
    fun G(type: a0_2): Boolean = false
}

object p_2 {
    val t: Any = Any()
}
