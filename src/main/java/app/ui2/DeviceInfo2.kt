package app.ui2

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.flow.SwitchFunction1
import ads.CompatUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.io.Serializable
import java.util.Locale
import kotlin.coroutines.resume

object DeviceInfo2 {

    /** The device's own first locale, not the language the app screen was switched to. */
    fun getLocale(ctx: Context): Locale {
        val configuration = Resources.getSystem().configuration
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= 24) CompatUtils.getLocale(configuration.locales) else configuration.locale
    }

    /** BroadcastSender puts the payload under "content". */
    fun readIntentPayload(intent: Intent): Serializable? {
        @Suppress("DEPRECATION")
        return intent.getSerializableExtra("content")
    }

    /**
     * Dialogs and permission requests need a resumed screen. Returns true once the owner is
     * resumed, false if that does not happen within timeoutMs.
     */
    suspend fun waitForActivityResume(owner: LifecycleOwner, timeoutMs: Long): Boolean {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return true
        return withTimeoutOrNull(timeoutMs) {
            suspendCancellableCoroutine { cont ->
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME) {
                            source.lifecycle.removeObserver(this)
                            cont.resume(true)
                        }
                    }
                }
                owner.lifecycle.addObserver(observer)
                // On timeout the observer is detached, so a later resume reaches nothing.
                cont.invokeOnCancellation { SwitchFunction1(1, owner, observer).invoke(it) }
            }
        } ?: false
    }

    /** Layout direction of the screen's language: the activity applies it to its configuration. */
    fun layoutDirection(ctx: Context): Int = ctx.resources.configuration.layoutDirection

    /** Downloaded assets and the geo files live here; the VPN core reads them from the same place. */
    fun getAssetsDir(ctx: Context): String {
        val dir = File(ctx.filesDir, "assets")
        dir.mkdirs()
        return dir.absolutePath
    }
}
