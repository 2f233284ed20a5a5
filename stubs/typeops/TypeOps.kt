// Stand-in for kotlin-reflect's type system context operations on types and type parameters.
package typeops

import types.SimpleTypeNode
import typesystem.TypeParamRef
import typesystem.TypeRef

/**
 * Unlike kotlin-reflect, which reads these from the type, each query here gives a fixed answer (no
 * bounds, never nullable, never an error), and lowerOf and upperOf throw.
 */
object TypeOps {
    fun boundsOf(p: TypeParamRef): List<TypeRef> = emptyList()

    fun isError(t: TypeRef): Boolean = false

    fun isNullableType(t: TypeRef): Boolean = false

    fun asFlexible(t: TypeRef): Any? = null

    fun lowerOf(f: Any): SimpleTypeNode = throw UnsupportedOperationException()

    fun upperOf(f: Any): SimpleTypeNode = throw UnsupportedOperationException()

    fun asSimple(t: TypeRef): SimpleTypeNode? = null

    fun isMarkedNullable(t: SimpleTypeNode): Boolean = false
}
