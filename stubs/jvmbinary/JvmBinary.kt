// Stand-in for kotlin-reflect's JVM binary classes: member signature keys, package part sources and binary class lookups.
package jvmbinary

import names.ClassRef

class MemberKey(val signature: String)

interface BinaryClass

interface ClassFinder

interface JvmClassName {
    fun internalName(): String
}

interface PackagePartSource {
    val className: JvmClassName?
    val knownClass: BinaryClass?

    fun classRef(): ClassRef
}

interface BinarySourceElement {
    val binaryClass: BinaryClass
}
