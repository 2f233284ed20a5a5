// Stand-in for kotlin-reflect's renamed nullability qualifiers: per-index overrides (t), a qualifier (d_2) and a type with its defaults (a_2).
package i8

import h9.a0_2
import k9.j_2

class t(val a: Map<Int, d_2>?)

class d_2 {
    companion object {
        val e = d_2()
    }
}

class a_2(val a: a0_2?, val b: Any?, c: j_2?)
