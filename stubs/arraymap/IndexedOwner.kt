// Stand-in for a library's array-map owner whose values are read by slot index.
package arraymap

abstract class IndexedOwner {
    abstract val values: List<Any?>
}
