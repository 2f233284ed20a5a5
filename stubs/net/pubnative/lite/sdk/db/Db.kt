// Stand-in for the HyBid SDK's database manager and its reset listener.
package net.pubnative.lite.sdk.db

class DBManager {
    fun nukeTable() {}
}

interface OnDatabaseResetListener {
    fun onDatabaseReset()
}
