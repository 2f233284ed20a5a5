// Stand-in for kotlin-reflect's renamed reflect Kotlin class finder (d_2) and reflect Kotlin class with its header (c_2).
package x7

import j8.v_2
import k8.a_2
import p8.g_2
import q8.b

abstract class d_2 {
    abstract val a: ClassLoader

    abstract fun a(classId: b, version: g_2): v_2?
}

abstract class c_2 {
    abstract val b: Header

    abstract fun a(): b

    class Header(val e: a_2)
}
