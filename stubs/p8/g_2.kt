// Stand-in for kotlin-reflect's renamed JVM metadata version and its default instance.
package p8

class g_2 {
    companion object {
        val g = g_2()
    }
}
