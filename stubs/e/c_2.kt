// Stand-in for kotlin-reflect's renamed lazy Java resolver context: its components (a) and storage manager (f()).
package e

import d8.a_2
import g9.p_2

interface c_2 {
    val a: a_2

    fun f(): p_2
}
