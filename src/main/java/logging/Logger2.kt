package logging

import android.util.Log

/**
 * The app's one logger. Each module logs under its own tag, CodeNames.moduleName of its module
 * code.
 */
object Logger2 {
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun verbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    fun error(tag: String, e: Throwable) {
        Log.e(tag, e.toString(), e)
    }
}
