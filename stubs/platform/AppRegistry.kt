// Stand-in for FirebaseApp: the current app and its component lookup.
package platform

class AppRegistry {
    fun get(type: Class<*>): Any? = null

    companion object {
        fun current(): AppRegistry = AppRegistry()
    }
}
