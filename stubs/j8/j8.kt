// Stand-in for kotlin-reflect's renamed Java source element factory (e0_2) and Kotlin class finder result (v_2).
package j8

import x7.c_2

interface e0_2 {
    fun I(element: Any): Any
}

class v_2(val j: c_2?)
