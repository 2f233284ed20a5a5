// Stand-in for kotlin-reflect's renamed synthetic Java part provider, which adds generated nested classes.
package y8

import e.c_2
import q8.f
import s7.g_2

interface a_2 {
    fun c(context: c_2, owner: Any, name: f, result: MutableList<g_2>)
}
