// Stand-in for Crashlytics internals: the native component holder and Crashlytics' own logger (not the app's logging.Logger2).
package crashlytics

import android.util.Log
import java.util.concurrent.atomic.AtomicReference

interface NativeCrashHandle

class CrashlyticsBridge {
    val nativeComponent = AtomicReference<NativeCrashHandle?>(null)
}

class CrashlyticsLogger {
    fun v(msg: String) {
        Log.v("FirebaseCrashlytics", msg)
    }

    fun w(msg: String, tr: Throwable?) {
        Log.w("FirebaseCrashlytics", msg, tr)
    }

    companion object {
        val defaultLogger = CrashlyticsLogger()
    }
}
