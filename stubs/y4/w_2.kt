// Stand-in for kotlin-reflect's renamed deserialized enum entries holder: entries by name (b_3) and the entry names (d).
package y4

interface w_2 {
    val b_3: Map<*, *>
    val d: Any
}
