package context

import android.content.Context

/**
 * The application context for code that has no Context of its own. App.onCreate sets it.
 */
object ContextHolder {
    private lateinit var appContext: Context

    fun init(c: Context) {
        appContext = c
    }

    fun getContext(): Context = appContext
}
