// Stand-in for kotlin-reflect's renamed Java resolver components: the Java class finder, Kotlin class finder, deserializer and helpers.
package d8

import a8.r
import h8.g_2
import q8.b
import x7.c_2

interface a_2 {
    val b: Finder
    val c: Any
    val d: Deserializer
    val j: Any
    val x: Any

    interface Finder {
        fun a(request: r): g_2?
    }

    interface Deserializer {
        fun g(binaryClass: c_2): Any?

        fun c(): Components
    }

    interface Components {
        val t_3: ClassDeserializer
    }

    interface ClassDeserializer {
        fun a(classId: b, classData: Any): Any?
    }
}
