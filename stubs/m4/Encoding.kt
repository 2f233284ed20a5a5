// Stand-in for Firebase encoders' obfuscated field descriptor, object encoder and encoder context used by analytics.payload.
package m4

import java.io.IOException

class c_2 {
    companion object {
        // Each field gets its own descriptor object; the encoders only pass it on as a key.
        @JvmStatic fun a(name: String?): c_2 = c_2()
    }
}

interface d_2 {
    @Throws(IOException::class)
    fun a(obj: Any?, context: Any?)
}

interface e_2 {
    @Throws(IOException::class)
    fun f(field: c_2?, value: Any?): e_2?
}
