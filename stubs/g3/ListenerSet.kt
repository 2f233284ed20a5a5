// Stand-in for exoplayer2's obfuscated listener set: the event callback and the per-listener holder with its flag builder.
package g3

interface h_2 {
    fun invoke(listener: Any?)
}

class j_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Flags? = null
    @JvmField var c: Boolean = false
    @JvmField var d: Boolean = false

    class Flags {
        fun a(flag: Int) {}
    }
}
