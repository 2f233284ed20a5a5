package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts the app's coroutines. Work that touches views, dialogs or observers runs on Main; blocking
 * network calls run on IO. One failed coroutine does not cancel the others.
 */
object Launch {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun io(block: suspend () -> Unit): Job = scope.launch(Dispatchers.IO) { block() }

    fun main(delayMs: Long = 0L, block: suspend () -> Unit): Job = scope.launch {
        if (delayMs > 0) {
            delay(delayMs)
        }
        block()
    }
}
