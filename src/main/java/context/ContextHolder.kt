package context

import android.content.Context

/**
 * The application context for code that has no Context of its own. App.onCreate sets it.
 */
object ContextHolder {
    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context
    }

    fun getContext(): Context = appContext
}
