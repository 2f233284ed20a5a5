// Stand-in for kotlin-reflect's renamed descriptor helpers: a property descriptor (s0_2) and the enum-entry class factory (u_2).
package v7

import g9.p_2
import g9.r
import q8.f
import s7.g_2

abstract class s0_2 {
    abstract val name: f
}

object u_2 {
    fun t0(storage: p_2, owner: Any, name: f, entryNames: r, annotations: Any, source: Any): g_2? = null
}
