// Stand-in for kotlin-reflect's type model: types, simple and resolved type nodes and their constructors.
package types

interface TypeRef

interface TypeNode {
    val annotations: Any?
}

interface TypeHead {
    fun classifier(): Any?
}

interface SimpleTypeNode {
    fun typeHead(): TypeHead
}

interface ResolvedTypeNode {
    fun typeHead(): TypeHead
}

object TypeDefaults {
    val checker: Any? = null
}
