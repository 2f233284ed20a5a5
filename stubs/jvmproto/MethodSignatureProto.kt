// Stand-in for the Kotlin JVM metadata protobuf's method signature (name and descriptor as string-table indices).
package jvmproto

abstract class MethodSignatureProto {
    abstract val name: Int
    abstract val desc: Int
}
