// Stand-in for kotlin-reflect's names: Name (Identifier), FqName (QualifiedName), ClassId (ClassRef) and a class name.
package names

class Identifier {
    companion object {
        fun of(name: String): Identifier = Identifier()
    }
}

class QualifiedName(private val value: String) {
    fun b(): String = value

    fun d(): Boolean = false

    fun e(): QualifiedName = throw UnsupportedOperationException()
}

class ClassRef {
    fun nested(name: Identifier): ClassRef = throw UnsupportedOperationException()

    companion object {
        fun topLevel(name: QualifiedName): ClassRef = throw UnsupportedOperationException()
    }
}

class ClassName
