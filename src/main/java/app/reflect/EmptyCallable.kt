/*
 * Implements Caller as a single object with no member, no parameter types and a void return type;
 * every call throws UnsupportedOperationException.
 */
package app.reflect

import java.lang.reflect.Member
import java.lang.reflect.Type

internal object EmptyCallable : Caller {
    override val parameterTypes: List<Type>
        get() = emptyList()

    override val member: Member?
        get() = null

    override val returnType: Type
        get() = Void.TYPE

    override fun call(args: Array<*>): Any? {
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    }
}
