// Stand-in for kotlin-reflect's renamed descriptors: ClassDescriptor (g_2) and the no-source element (u0_2.a).
package s7

interface g_2

object u0_2 {
    val a: Any = Any()
}
