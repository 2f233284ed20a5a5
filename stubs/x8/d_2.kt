// Stand-in for kotlin-reflect's renamed descriptor utils: the class id of a descriptor.
package x8

import q8.b

object d_2 {
    fun f(owner: Any): b? = null
}
