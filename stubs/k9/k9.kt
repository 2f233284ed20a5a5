// Stand-in for kotlin-reflect's renamed type system context (k_2) and type parameter marker (j_2).
package k9

import h9.a0_2
import h9.f1_2

interface k_2 {
    fun L(type: a0_2): Boolean

    fun l0(type: a0_2): Any?

    fun E(constructor: Any): Any?

    fun q0(type: a0_2): Any

    fun p0(projection: f1_2): Boolean

    fun h(projection: f1_2): a0_2
}

interface j_2
