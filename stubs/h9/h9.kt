// Stand-in for kotlin-reflect's renamed Kotlin type (a0_2) and type projection (f1_2).
package h9

interface a0_2 {
    val annotations: Any?
}

interface f1_2
