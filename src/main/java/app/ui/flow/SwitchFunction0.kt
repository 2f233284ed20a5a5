package app.ui.flow

/**
 * Function0 shared by several lambdas; [kind] selects what is done with [delegate]'s result.
 */
class SwitchFunction0(
    val delegate: () -> Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Kind 0 discards the delegate's result and returns Unit. Kind 1 unwraps a9.a_2 through h().
     * Other kinds turn the iterable into a set.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            delegate.invoke()
            Unit
        }
        1 -> {
            val scope = delegate.invoke() as a9.m_2
            (if (scope is a9.a_2) scope.h() else scope)
        }
        else -> (delegate.invoke() as Iterable<*>).toSet()
    }

}
