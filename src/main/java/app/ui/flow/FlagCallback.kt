/*
 * Wraps an action as a one-argument callback; mode 0 runs it only for a true argument.
 */
package app.ui.flow

class FlagCallback(
    private val action: () -> Any?,
    private val acceptMode: Int,
) : (Any) -> Any? {
    override operator fun invoke(value: Any): Any? {
        return when (acceptMode) {
            0 -> {
                if (value as Boolean) action()
                Unit
            }
            else -> action()
        }
    }
}
