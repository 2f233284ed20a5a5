// Stand-in for kotlin-reflect's renamed names: Name (f) and ClassId (b).
package q8

import names.QualifiedName

class f

class b(packageFqName: QualifiedName, name: f) {
    val c: Boolean = false

    fun j(): Boolean = false

    fun d(name: f): b = throw UnsupportedOperationException()
}
