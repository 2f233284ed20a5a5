// Stand-in for a library's "unreachable" helper, which throws for the value it is handed.
package support

object Unreachable {
    fun fail(value: Any?) {
        throw IllegalStateException(value.toString())
    }
}
