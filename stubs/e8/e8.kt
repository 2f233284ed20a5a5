// Stand-in for kotlin-reflect's renamed lazy Java scopes: member scope (o), class lookup request and results, lazy Java class and package fragment.
package e8

import e.c_2
import h8.g_2
import names.QualifiedName
import y7.q

abstract class o {
    abstract val n: s7.g_2
    abstract val o: q
    abstract val r_2: () -> Any?
    abstract val s: () -> Any?
    abstract val t_3: () -> Any?

    companion object {
        fun v(scope: o, name: q8.f): Collection<Any?> = emptyList()

        fun w(scope: o, name: q8.f): Collection<Any?> = emptyList()
    }
}

class r(val a: q8.f, val b: g_2?)

class i_2(c: c_2, owner: Any, jClass: g_2, additionalSupertype: Any?) : s7.g_2

class n_2(scope: o, kind: Int)

abstract class v_2 {
    abstract val o: Fragment
    abstract val b_3: c_2

    interface Fragment {
        val e: QualifiedName
    }
}

class t private constructor() {
    companion object {
        val c = t()
    }
}

class u_2 private constructor() {
    companion object {
        val c = u_2()
    }
}

class s_2(val c: Any?)

abstract class f : t7.c_2 {
    abstract val g: Boolean
}
