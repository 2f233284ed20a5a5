/*
 * Small value holder implementing Gson's ObjectConstructor: construct always throws a
 * JsonIOException carrying text, kinds 6 and 7 print text bare or in angle brackets, and
 * appendJoined uses text as the separator. The constructors differ only in whether text is set,
 * and kind never changes after construction.
 */
package app.util

import com.google.gson.internal.ObjectConstructor
import java.io.IOException
import java.util.AbstractCollection

/** Multi-purpose value; [kind] selects how [construct] and [toString] behave. */
class TaggedValue(val kind: Int) : ObjectConstructor<Any?> {

    var text: String? = null

    constructor(name: String, kind: Int) : this(kind) {
        this.text = name
    }

    constructor(text: String?, kind: Int, unused: Int) : this(kind) {
        this.text = text
    }

    override fun construct(): Any? {
        throw com.google.gson.JsonIOException(text)
    }

    override fun toString(): String {
        return when (kind) {
            6 -> text as String
            7 -> "<$text>"
            else -> super.toString()
        }
    }

    /** Appends the elements of [collection] to [builder], separated by [text]. */
    fun appendJoined(builder: StringBuilder, collection: AbstractCollection<*>) {
        try {
            val it = collection.iterator()
            if (it.hasNext()) {
                // Elements must be non-null. The first element is written without a separator and
                // each later one is preceded by text, e.g. [a, b] with ", " gives "a, b".
                val first = it.next()!!
                builder.append(if (first is CharSequence) first else first.toString())
                while (it.hasNext()) {
                    builder.append(text)
                    val next = it.next()!!
                    builder.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }
}
