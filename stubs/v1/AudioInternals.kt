// Stand-in for exoplayer2's obfuscated source/target pair that PIA's kind 10 forwards between.
package v1

class m_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
}

class n_2 {
    fun g() {}
    fun c(first: Int, second: Int, value: Int) {}
}
