// Stand-in for datatransport's renamed SQLiteEventStore: its database, a query run in a transaction, the SQL id list and dropped-event records.
package app.core2

import android.database.sqlite.SQLiteDatabase

class k_2 {
    fun e(): SQLiteDatabase = throw UnsupportedOperationException()

    fun g(fn: Any?): Any? = null

    fun j(count: Long, reason: k1.d_2, logSource: String) {}

    companion object {
        @JvmStatic
        fun m(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")
    }
}
