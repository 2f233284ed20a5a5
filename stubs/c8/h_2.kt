// Stand-in for kotlin-reflect's renamed possibly-external annotation descriptor.
package c8

interface h_2 : t7.c_2 {
    fun c(): Any?
}
