// Stand-in for kotlin-reflect's internal Caller (not usable from its jar): what a callable reference calls through.
package app.reflect

import java.lang.reflect.Member
import java.lang.reflect.Type

interface Caller {
    val parameterTypes: List<Type>
    val member: Member?
    val returnType: Type

    fun call(args: Array<*>): Any?
}
