/*
 * Selects its behaviour from an integer kind: each interface method either builds an empty
 * collection, turns a protobuf enum number into an enum constant, reads an indexed value for a
 * delegated property, or rewrites a registrar's components. The kind is a mutable field set at
 * construction and read on every call, so assigning a new kind changes what later calls return.
 * Every when on kind ends in an else branch, so a kind that is not listed takes that default path.
 * The companion object holds helpers that need no instance state: they build member signature
 * keys, throw formatted null-argument errors, create default refresh settings and find the binary
 * class for a declaration's container.
 */
package app.internal.dispatch

import annotations.AnnotationSource
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.google.protobuf.d4_2
import com.google.protobuf.y3_2
import com.google.protobuf.z3_2
import components.ComponentSpec
import components.RegistrarProcessor
import constants.ConstantMarker
import constants.TypedConstant
import kotlin.properties.ReadOnlyProperty as ValueDelegate
import deserialization.RequirementTable
import deserialization.StringTable
import gateway.AdFormatKind
import gateway.AdKind
import gateway.AdPlatform
import gateway.ConsentChoice
import gateway.ConsentKind
import gateway.EventKind
import gateway.MediationKind
import gateway.NetworkType
import gateway.OperativeErrorKind
import gateway.OperativeEventKind
import gateway.TagType
import arraymap.IndexedOwner
import builtins.BinaryVersionInfo
import jvmbinary.BinaryClass
import jvmbinary.BinarySourceElement
import jvmbinary.ClassFinder
import jvmbinary.MemberKey
import jvmbinary.PackagePartSource
import jvmmetadata.JvmFieldMember
import jvmmetadata.JvmMember
import jvmmetadata.JvmMethodMember
import jvmmetadata.MetadataVersion
import jvmproto.MethodSignatureProto
import limits.CountLimits
import liteproto.EnumNumberMap
import liteproto.NumberedEnum
import metadata.ArgumentValueType
import metadata.ConstantLiteral
import metadata.ContractEffect
import metadata.InvocationCount
import metadata.MemberOrigin
import metadata.NameKind
import metadata.ProjectionKind
import metadata.ProtoClassKind
import metadata.ProtoModality
import metadata.ProtoVariance
import metadata.ProtoVisibility
import metadata.RequirementLevel
import metadata.RequirementTableProto
import metadata.RequirementVersionKind
import monitoring.NamedFactory
import names.ClassRef
import names.Identifier
import names.QualifiedName
import options.FeatureSwitches
import platform.AppRegistry
import reflection.ClassLookup
import kotlin.reflect.KProperty as PropertyHandle
import serialization.ClassContainerInfo
import serialization.ContainerInfo
import serialization.PackageContainerInfo
import sessions.SessionIdGenerator
import settings.RefreshSettings
import timing.TimeSource
import types.TypeRef

import java.io.DataInputStream
import java.io.InputStream
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Shared implementation of several small interfaces; [kind] selects which behaviour applies.
 */
class ValueFactory(@JvmField var kind: Int) : TypedConstant, ConstantMarker, EnumNumberMap<NumberedEnum>,
    RegistrarProcessor, ObjectConstructor<Any>, z3_2<y3_2>, d4_2<Any, Any>, ValueDelegate<IndexedOwner, Any?>,
    AnnotationSource {

    // Only a fixed set of kinds is kept; every other value falls back to 0.
    constructor(kind: Int, variant: Int) : this(
        when (kind) {
            // Example: ValueFactory(5, v) keeps kind 5, but ValueFactory(16, v) or ValueFactory(2,
            // v) gets kind 0. Through this constructor, kinds 2, 3 and 14 to 25 become 0, so the
            // methods that switch on those kinds take their else branches.
            1, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 27, 28, 29 -> kind
            else -> 0
        }
    )

    /**
     * Returns a new list in the registrar's order. Each named component is replaced by a copy
     * whose factory is a NamedFactory built from the name and the original component, and all
     * other fields are copied. Unnamed components are added unchanged.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<ComponentSpec<*>> {
        val result = ArrayList<ComponentSpec<*>>()
        // The cast to List<ComponentSpec<Any?>> is unchecked, so an element of another type only
        // fails when the loop reads it.
        for (original in registrar.components as List<ComponentSpec<Any?>>) {
            var component: ComponentSpec<*> = original
            val name = original.name
            if (name != null) {
                val factory = NamedFactory(name, original, 1)
                component = ComponentSpec<Any?>(
                    name, original.providedInterfaces, original.dependencies, original.instantiation,
                    original.type, factory, original.publishedEvents
                )
            }
            result.add(component)
        }
        return result
    }

    /**
     * Each call builds a new empty container, so no two callers share one. Kinds 16 to 23 pick a
     * specific JDK set, deque, list or map. Any other kind, including 0, falls back to a
     * LinkedTreeMap created with true.
     */
    override fun construct(): Any {
        return when (kind) {
            16 -> TreeSet<Any>()
            17 -> LinkedHashSet<Any>()
            18 -> ArrayDeque<Any>()
            19 -> ArrayList<Any>()
            20 -> ConcurrentSkipListMap<Any, Any>()
            21 -> ConcurrentHashMap<Any, Any>()
            22 -> TreeMap<Any, Any>()
            23 -> LinkedHashMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>(true)
        }
    }

    /**
     * The value must be a boxed Int, or the cast throws ClassCastException. Kind 12 maps 0 and 1
     * to TagType constants and any other number to TagType.UNRECOGNIZED, so 7 gives UNRECOGNIZED.
     * Every other kind goes through toAdKind.
     */
    override fun convert(value: Any): Any {
        return when (kind) {
            12 -> {
                val number = value as Int
                val tag = when (number) {
                    0 -> TagType.DIAGNOSTIC_TAG_TYPE_UNSPECIFIED
                    1 -> TagType.DIAGNOSTIC_TAG_TYPE_CUSTOM
                    else -> null
                }
                tag ?: TagType.UNRECOGNIZED
            }
            23 -> toAdKind(value as Int)
            else -> toAdKind(value as Int)
        }
    }

    /**
     * Looks the number up with AdKind.forNumber and uses AdKind.UNRECOGNIZED when that returns
     * null, so the result is never null. Both branches do the same lookup.
     */
    fun toAdKind(number: Int): AdKind {
        val fallback = AdKind.UNRECOGNIZED
        return when (kind) {
            23 -> AdKind.forNumber(number) ?: fallback
            else -> AdKind.forNumber(number) ?: fallback
        }
    }

    /**
     * The inline tables return null for a number they do not list; for example, kind 3 with 5
     * gives null. Kinds 2, 7, 10 and 11 pass the number to that enum's own forNumber. Any kind not
     * listed, including 0 and 1, uses the OperativeEventKind table.
     */
    override fun findValueByNumber_2(number: Int): y3_2? {
        return when (kind) {
            2 -> MediationKind.forNumber(number)
            3 -> when (number) {
                0 -> AdPlatform.PLATFORM_UNSPECIFIED
                1 -> AdPlatform.PLATFORM_ANDROID
                2 -> AdPlatform.PLATFORM_IOS
                else -> null
            }
            6 -> when (number) {
                0 -> ConsentChoice.DEVELOPER_CONSENT_CHOICE_UNSPECIFIED
                1 -> ConsentChoice.DEVELOPER_CONSENT_CHOICE_TRUE
                2 -> ConsentChoice.DEVELOPER_CONSENT_CHOICE_FALSE
                else -> null
            }
            7 -> ConsentKind.forNumber(number)
            10 -> AdKind.forNumber(number)
            11 -> EventKind.forNumber(number)
            13 -> when (number) {
                0 -> TagType.DIAGNOSTIC_TAG_TYPE_UNSPECIFIED
                1 -> TagType.DIAGNOSTIC_TAG_TYPE_CUSTOM
                else -> null
            }
            16 -> when (number) {
                0 -> NetworkType.CONNECTION_TYPE_UNSPECIFIED
                1 -> NetworkType.CONNECTION_TYPE_WIFI
                2 -> NetworkType.CONNECTION_TYPE_CELLULAR
                else -> null
            }
            21 -> when (number) {
                0 -> AdFormatKind.AD_FORMAT_UNSPECIFIED
                1 -> AdFormatKind.AD_FORMAT_INTERSTITIAL
                2 -> AdFormatKind.AD_FORMAT_REWARDED
                3 -> AdFormatKind.AD_FORMAT_BANNER
                else -> null
            }
            27 -> when (number) {
                0 -> OperativeErrorKind.OPERATIVE_EVENT_ERROR_TYPE_UNSPECIFIED
                1 -> OperativeErrorKind.OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT
                else -> null
            }
            else -> when (number) {
                0 -> OperativeEventKind.OPERATIVE_EVENT_TYPE_UNSPECIFIED
                1 -> OperativeEventKind.OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER
                2 -> OperativeEventKind.OPERATIVE_EVENT_TYPE_LOAD_ERROR
                3 -> OperativeEventKind.OPERATIVE_EVENT_TYPE_SHOW_ERROR
                else -> null
            }
        }
    }

    /**
     * Every branch throws IllegalStateException, so getType may not be called on any ValueFactory,
     * whatever its kind.
     */
    override fun getType(): TypeRef = when (kind) {
        0 -> throw IllegalStateException("This method should not be called")
        1 -> throw IllegalStateException("This method should not be called")
        else -> throw IllegalStateException("This method should not be called")
    }

    /**
     * Uses kind as the index into the owner's values, so a factory returns the same slot for every
     * property it backs. The property handle is not read.
     */
    override fun getValue(thisRef: IndexedOwner, property: PropertyHandle<*>): Any? {
        return thisRef.values.get(kind)
    }

    /**
     * Kinds 14 to 25 each map protobuf numbers to one metadata enum and return null outside that
     * enum's table. For example, kind 20 with 3 gives ProtoModality.SEALED, and with 4 gives null.
     * All other kinds use the ProtoVisibility table, which covers 0 to 5.
     */
    override fun findValueByNumber(number: Int): NumberedEnum? {
        return when (kind) {
            14 -> ArgumentValueType.forNumber(number)
            15 -> when (number) {
                0 -> ProtoClassKind.CLASS
                1 -> ProtoClassKind.INTERFACE
                2 -> ProtoClassKind.ENUM_CLASS
                3 -> ProtoClassKind.ENUM_ENTRY
                4 -> ProtoClassKind.ANNOTATION_CLASS
                5 -> ProtoClassKind.OBJECT
                6 -> ProtoClassKind.COMPANION_OBJECT
                else -> null
            }
            16 -> when (number) {
                0 -> ContractEffect.RETURNS_CONSTANT
                1 -> ContractEffect.CALLS
                2 -> ContractEffect.RETURNS_NOT_NULL
                else -> null
            }
            17 -> when (number) {
                0 -> InvocationCount.AT_MOST_ONCE
                1 -> InvocationCount.EXACTLY_ONCE
                2 -> InvocationCount.AT_LEAST_ONCE
                else -> null
            }
            18 -> when (number) {
                0 -> ConstantLiteral.TRUE
                1 -> ConstantLiteral.FALSE
                2 -> ConstantLiteral.NULL
                else -> null
            }
            19 -> when (number) {
                0 -> MemberOrigin.DECLARATION
                1 -> MemberOrigin.FAKE_OVERRIDE
                2 -> MemberOrigin.DELEGATION
                3 -> MemberOrigin.SYNTHESIZED
                else -> null
            }
            20 -> when (number) {
                0 -> ProtoModality.FINAL
                1 -> ProtoModality.OPEN
                2 -> ProtoModality.ABSTRACT
                3 -> ProtoModality.SEALED
                else -> null
            }
            21 -> when (number) {
                0 -> NameKind.CLASS
                1 -> NameKind.PACKAGE
                2 -> NameKind.LOCAL
                else -> null
            }
            22 -> when (number) {
                0 -> ProjectionKind.IN
                1 -> ProjectionKind.OUT
                2 -> ProjectionKind.INV
                3 -> ProjectionKind.STAR
                else -> null
            }
            23 -> when (number) {
                0 -> ProtoVariance.IN
                1 -> ProtoVariance.OUT
                2 -> ProtoVariance.INV
                else -> null
            }
            24 -> when (number) {
                0 -> RequirementLevel.WARNING
                1 -> RequirementLevel.ERROR
                2 -> RequirementLevel.HIDDEN
                else -> null
            }
            25 -> when (number) {
                0 -> RequirementVersionKind.LANGUAGE_VERSION
                1 -> RequirementVersionKind.COMPILER_VERSION
                2 -> RequirementVersionKind.API_VERSION
                else -> null
            }
            else -> when (number) {
                0 -> ProtoVisibility.INTERNAL
                1 -> ProtoVisibility.PRIVATE
                2 -> ProtoVisibility.PROTECTED
                3 -> ProtoVisibility.PUBLIC
                4 -> ProtoVisibility.PRIVATE_TO_THIS
                5 -> ProtoVisibility.LOCAL
                else -> null
            }
        }
    }

    companion object {
        /**
         * One shared slot that starts as null; nothing shown here assigns it.
         */
        @JvmField
        var instance: ValueFactory? = null

        /**
         * Always throws IllegalArgumentException; the index picks both the parameter name and the
         * method name in the message. Index 6 gives "descriptor" of recordField. Index 0, or any
         * index above 8, gives "fqName" of getClassResolvedFromSource.
         */
        @JvmStatic
        fun throwResolverCacheArgumentError(index: Int) {
            val args = arrayOfNulls<Any>(3)
            args[0] = when (index) {
                1 -> "member"
                2, 4, 6, 8 -> "descriptor"
                3 -> "element"
                5 -> "field"
                7 -> "javaClass"
                else -> "fqName"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/JavaResolverCache$1"
            args[2] = when (index) {
                1, 2 -> "recordMethod"
                3, 4 -> "recordConstructor"
                5, 6 -> "recordField"
                7, 8 -> "recordClass"
                else -> "getClassResolvedFromSource"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        /**
         * Follows the same pattern with one fixed class name. Only indexes 5 and 6 select
         * reportSignatureErrors; for example, 5 reports "descriptor". Index 2 gives "returnType"
         * of resolvePropagatedSignature, and 0 or any index above 6 gives "method".
         */
        @JvmStatic
        fun throwSignaturePropagatorArgumentError(index: Int) {
            val args = arrayOfNulls<Any>(3)
            args[0] = when (index) {
                1 -> "owner"
                2 -> "returnType"
                3 -> "valueParameters"
                4 -> "typeParameters"
                5 -> "descriptor"
                6 -> "signatureErrors"
                else -> "method"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator$1"
            if (index != 5 && index != 6) {
                args[2] = "resolvePropagatedSignature"
            } else {
                args[2] = "reportSignatureErrors"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        /**
         * Wraps the name as an Identifier and passes the class name, parameter string and return
         * type string into the key as given.
         */
        @JvmStatic
        fun signatureOf(
            owner: ValueFactory,
            classInternalName: String,
            name: String,
            parameters: String,
            returnType: String
        ): MethodSignatureKey {
            return MethodSignatureKey(classInternalName, Identifier.of(name), parameters, returnType)
        }

        /**
         * An empty requirement list returns the shared RequirementTable.EMPTY; only a non-empty
         * list builds a new table.
         */
        @JvmStatic
        fun createRequirementTable(table: RequirementTableProto): RequirementTable {
            return if (table.requirements.size == 0) {
                RequirementTable.EMPTY
            } else {
                RequirementTable(table.requirements)
            }
        }

        // The time source is only required to be present; expiry is based on the system clock.
        @JvmStatic
        fun defaultRefreshSettings(timeSource: TimeSource): RefreshSettings {
            val limits = CountLimits(8, 4)
            val switches = FeatureSwitches(true, false, false)
            // Expiry is one hour after the call: 3600000 milliseconds added to the current epoch
            // time.
            val expiresAt = System.currentTimeMillis() + 3600000
            return RefreshSettings(expiresAt, limits, switches, 10.0, 1.2, 60)
        }

        /**
         * Joins the name and descriptor with '#'; for example, "count" and "I" give "count#I".
         */
        @JvmStatic
        fun fieldSignature(name: String, desc: String): MemberKey {
            return MemberKey(name + "#" + desc)
        }

        /**
         * Chooses the key format by member subtype. Any JvmMember that is neither a method nor a
         * field throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun memberSignature(member: JvmMember): MemberKey {
            return when (member) {
                is JvmMethodMember -> methodSignature(member.name(), member.desc())
                is JvmFieldMember -> fieldSignature(member.name(), member.desc())
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun protoMethodSignature(nameResolver: StringTable, signature: MethodSignatureProto): MemberKey {
            // The proto stores name and desc as indexes, which the string table resolves into text
            // before the two are concatenated.
            return methodSignature(nameResolver.getString(signature.name), nameResolver.getString(signature.desc))
        }

        /**
         * Concatenates with no separator, because the descriptor starts with its parameter list;
         * for example, "get" and "(I)V" give "get(I)V".
         */
        @JvmStatic
        fun methodSignature(name: String, desc: String): MemberKey {
            return MemberKey(name + desc)
        }

        @JvmStatic
        fun parameterSignature(signature: MemberKey, index: Int): MemberKey {
            // Appends '@' and the parameter index to an existing key, so "get(I)V" with index 0
            // becomes "get(I)V@0".
            return MemberKey(signature.signature + "@" + index)
        }

        @JvmStatic
        fun sessionIdGenerator(): SessionIdGenerator {
            // The cast is to a non-null type, so it throws if the registry returns null or an
            // object of another class.
            return AppRegistry.current().get(SessionIdGenerator::class.java) as SessionIdGenerator
        }

        /**
         * Tries the property cases, then the companion field case, then the package part case. It
         * returns from the first case that applies, or null if none does.
         */
        @JvmStatic
        fun findBinaryClass(
            container: ContainerInfo,
            property: Boolean,
            forField: Boolean,
            isConst: Boolean?,
            isInterfaceCompanionAllowed: Boolean,
            kotlinClassFinder: ClassFinder,
            jvmMetadataVersion: MetadataVersion
        ): BinaryClass? {
            val interfaceKind = ProtoClassKind.INTERFACE
            val source = container.source
            if (property) {
                // Property lookups need isConst, so a null value is rejected before any class
                // lookup.
                if (isConst == null) {
                    throw IllegalStateException("isConst should not be null for property (container=$container)")
                }
                // Properties of an interface are looked up in its nested DefaultImpls class,
                // whether or not they are const.
                if (container is ClassContainerInfo && container.kind == interfaceKind) {
                    val defaultImpls = Identifier.of("DefaultImpls")
                    return ClassLookup.findClass(kotlinClassFinder, container.classRef.nested(defaultImpls), jvmMetadataVersion)
                }
                // A const property of a package is found through its part's class name. The
                // internal name "a/b/FileKt" becomes "a.b.FileKt" for a top-level reference. With
                // no class name, the search goes on to the later checks.
                if (isConst && container is PackageContainerInfo) {
                    val partSource = source as? PackagePartSource
                    val className = partSource?.className
                    if (className != null) {
                        val internalName = className.internalName()
                        val dotted = internalName.replace('/', '.')
                        return ClassLookup.findClass(kotlinClassFinder, ClassRef.topLevel(QualifiedName(dotted)), jvmMetadataVersion)
                    }
                }
            }
            // A field of a companion object is looked up in the outer class when that is a class
            // or enum class, or an interface or annotation class if isInterfaceCompanionAllowed.
            // Otherwise control reaches the package check, which a class container never passes,
            // so the result is null.
            if (forField && container is ClassContainerInfo && container.kind == ProtoClassKind.COMPANION_OBJECT) {
                val outer = container.outer
                if (outer != null) {
                    val outerKind = outer.kind
                    if (outerKind == ProtoClassKind.CLASS || outerKind == ProtoClassKind.ENUM_CLASS ||
                        isInterfaceCompanionAllowed && (outerKind == interfaceKind || outerKind == ProtoClassKind.ANNOTATION_CLASS)
                    ) {
                        // Returns null when the outer declaration's source is not a
                        // BinarySourceElement.
                        val outerSource = outer.source as? BinarySourceElement
                        return outerSource?.binaryClass
                    }
                }
            }
            if (container is PackageContainerInfo && source is PackagePartSource) {
                // A class the package part source already holds is used before asking the finder.
                return source.knownClass ?: ClassLookup.findClass(kotlinClassFinder, source.classRef(), jvmMetadataVersion)
            }
            return null
        }

        // Reads a count followed by that many version numbers.
        @JvmStatic
        fun readBinaryVersion(stream: InputStream): BinaryVersionInfo {
            val dataInput = DataInputStream(stream)
            // Reads big-endian ints: a count of 3 followed by 1, 4 and 0 yields version numbers 1,
            // 4, 0. A count of zero or less gives an empty range, so nothing more is read. A
            // stream that ends early makes readInt throw EOFException.
            val numbers = (1..dataInput.readInt()).map { dataInput.readInt() }
            return BinaryVersionInfo(*numbers.toIntArray())
        }
    }
}
