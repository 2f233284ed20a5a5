// Stand-in for ExoPlayer's mediacodec: decoder scoring, decoder info and its query failure.
package mediacodec

import player.Format

interface CodecScoreProvider<T> {
    fun getScore(candidate: T): Int
}

abstract class CodecInfo {
    abstract fun isFormatSupported(format: Format): Boolean
}

class DecoderQueryException : Exception()
