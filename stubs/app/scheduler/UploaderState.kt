// Stand-in for the datatransport Uploader's state that the app's scheduler tasks read (event store and client-health store).
package app.scheduler

class StoreStatus {
    @JvmField var store: Any? = null
}

class f {
    @JvmField var c: Any? = null
    @JvmField var i: Any? = null
}
