// Stand-in for datatransport's obfuscated critical-section callback (execute under the store's lock).
package o1

interface b {
    fun execute(): Any?
}
