// Stand-in for kotlin-reflect's renamed class header kind.
package k8

enum class a_2 {
    CLASS
}
