// Stand-in for Guava's Optional as AnnotatedTypeInfo's toString sees it: a value that may be absent.
package app.util

abstract class AdapterCollection<T> {
    abstract fun hasValue(): Boolean
}
