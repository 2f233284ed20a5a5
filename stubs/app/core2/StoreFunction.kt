// Stand-in for datatransport's SQLiteEventStore.Function and its event metadata row (both used by DispatchAdapter).
package app.core2

interface StoreFunction<T, U> {
    fun apply(input: T): U
}

class EventMetadata(key: String?, value: String?)
