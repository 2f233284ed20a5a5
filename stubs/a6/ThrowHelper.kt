// Stand-in for an obfuscated library throw helper that the caller follows with `throw null`.
package a6

class a_2 {
    companion object {
        @JvmStatic fun y(value: Any?) {}
    }
}
