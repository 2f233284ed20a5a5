package ads

import app.core.Launch

/**
 * Passes the SDK start result to observer, after delayMs on Main when that is positive (the
 * network's initDelayMs).
 */
class DelayedCallback(
    private val delayMs: Long,
    private val observer: (Boolean) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(started: Boolean) {
        if (delayMs > 0) {
            Launch.main(delayMs) {
                observer(started)
            }
        } else {
            observer(started)
        }
    }
}
