// Stand-in for kotlin-reflect's renamed class-loading helper.
package u9

object y_2 {
    fun g1(loader: ClassLoader, name: String): Class<*>? = null
}
