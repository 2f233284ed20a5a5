// Stand-in for kotlin-reflect's renamed Java class finder request (r), reflect class factory (s_2) and type-qualifier context (c_2).
package a8

import q8.b
import y7.q

class r(classId: b, outerClass: q?, flags: Int)

object s_2 {
    fun I0(klass: Class<*>): x7.c_2? = null
}

enum class c_2 {
    TYPE_PARAMETER_BOUNDS
}
