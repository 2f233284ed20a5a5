// Stand-in for ExoPlayer's util: ListenerSet.Event, Consumer and Util.constrainValue.
package util

interface ListenerEvent<T> {
    fun invoke(listener: T)
}

interface ValueConsumer<T> {
    fun accept(listener: T)
}

object MathUtil {
    fun constrainValue(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
