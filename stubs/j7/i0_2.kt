// Stand-in for kotlin-reflect's renamed lazy Java annotations factory.
package j7

import e.c_2

object i0_2 {
    fun D0(c: c_2, owner: Any): Any = throw UnsupportedOperationException()
}
