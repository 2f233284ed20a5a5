// Stand-in for exoplayer2's obfuscated player internals: a static flag, the playback-info holder and the player listener.
package r1

class g0_2 {
    companion object {
        @JvmField var f0: Int = 0
    }
}

class t1_2 {
    @JvmField var h: Any? = null
}

interface y1_2 {
    fun onTracksChanged(tracks: Any?, selection: e3.t?)
}
