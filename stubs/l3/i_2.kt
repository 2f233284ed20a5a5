// Stand-in for kotlin-reflect's renamed signature parts of a type being enhanced.
package l3

import qualifier.AnnotationSettings

abstract class i_2 {
    abstract val f: Any?
    abstract val c: Boolean

    abstract fun b(): AnnotationSettings
}
