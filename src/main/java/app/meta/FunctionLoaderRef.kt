/*
 * Callable reference to MemberLoader.loadFunction: invoke forwards the proto to that method on the
 * given loader, while name, owner and the JVM signature describe the same target for Kotlin
 * reflection.
 */
package app.meta

import deserialize.MemberLoader
import proto.FunctionProto
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

object FunctionLoaderRef : FunctionReference(2), (MemberLoader, FunctionProto) -> Any? {

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer {
        return MemberLoader::class
    }

    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override fun invoke(p0: MemberLoader, p1: FunctionProto): Any? {
        return p0.loadFunction(p1)
    }
}
