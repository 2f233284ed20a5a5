/*
 * Acts either as a key=value description builder or as a type-qualifier resolver, chosen by which
 * constructor runs. kind, holder and data are set there, and every method casts holder to the type
 * its kind put there. toString reads holder only for kind 0, while annotationSettings and
 * resolveAnnotations need the JavaResolverContext of kind 1. The companion helpers keep no state:
 * collectTree flattens a tree, extractNullability and the nullability property read nullness from
 * bounds, and classNameOf names a class type.
 */
package app.util

import androidx.viewbinding.ViewBinding
import annotated.AnnotationHolder
import app.ui.flow.SwitchFunction1
import binding.JavaResolverContext
import binding.LinkedListPair
import decl.ClassDecl
import enhance.TypeEnhancements
import javaload.JavaTypeParam
import names.ClassName
import naming.DescriptorNames
import nullness.Nullability
import nullness.NullabilityResult
import nullness.QualifiedType
import qualifier.AnnotationSettings
import qualifier.AnnotationSettingsBase
import qualifier.QualifierDefaults
import qualifier.QualifierScope
import qualifier.QualifierTarget
import resolve.ResolveParts
import typeops.TypeOps
import types.SimpleTypeNode
import types.TypeDefaults
import types.TypeNode
import typesystem.TypeParamRef
import typesystem.TypeRef
import java.lang.reflect.Array
import java.util.Arrays

/**
 * Kind 0 builds a "Name{key=value, ...}" description from a linked list of entries;
 * kind 1 holds the context used to resolve type qualifiers.
 */
class AnnotatedTypeInfo {
    var kind: Int
    /**
     * In kind 0 this is a head node whose entries start at its next link; the head itself is never
     * printed.
     */
    val holder: ViewBinding
    var data: Any?
    val skipNulls: Boolean
    val skipEmpty: Boolean
    val name: Any?

    constructor(
        name: AnnotationHolder?,
        skipNulls: Boolean,
        containerContext: JavaResolverContext,
        data: QualifierScope?,
        skipEmpty: Boolean
    ) {
        // Kind 1 keeps the resolution context in holder and the qualifier scope in data.
        kind = 1
        this.name = name
        this.skipNulls = skipNulls
        this.holder = containerContext
        this.data = data
        this.skipEmpty = skipEmpty
    }

    constructor(
        name: AnnotationHolder?,
        skipNulls: Boolean,
        containerContext: JavaResolverContext,
        data: QualifierScope?
    ) : this(name, skipNulls, containerContext, data, false)

    constructor(name: String?, unused: Int) : this(name)

    constructor(name: String?) {
        kind = 0
        holder = LinkedListPair(7)
        data = holder
        skipNulls = false
        skipEmpty = false
        this.name = name
    }

    override fun toString(): String {
        when (kind) {
            0 -> {
                val sb = StringBuilder(32)
                sb.append(name as String?).append('{')
                var sep = ""
                // The walk starts after the head node, so an empty list prints just the name and
                // braces, e.g. "Foo{}".
                var kvp = (holder as LinkedListPair).next as LinkedListPair?
                while (kvp != null) {
                    val kvp_next = kvp.next as LinkedListPair?
                    val value = kvp.value
                    if (value == null) {
                        if (skipNulls) {
                            kvp = kvp_next
                            continue
                        }
                    } else if (skipEmpty) {
                        val empty = when (value) {
                            is CharSequence -> value.length == 0
                            is Collection<*> -> value.isEmpty()
                            is Map<*, *> -> value.isEmpty()
                            is AdapterCollection<*> -> !value.hasValue()
                            else -> value.javaClass.isArray && Array.getLength(value) == 0
                        }
                        if (empty) {
                            kvp = kvp_next
                            continue
                        }
                    }
                    // sep is empty for the first printed entry and ", " after it, so skipped
                    // entries leave no stray separator.
                    sb.append(sep)
                    sep = ", "
                    // An entry with a null key prints only its value, e.g. entries (a,1) and
                    // (null,x) under name Foo give "Foo{a=1, x}".
                    val key = kvp.key as String?
                    if (key != null) {
                        sb.append(key).append('=')
                    }
                    if (value != null && value.javaClass.isArray) {
                        // Wrapping the array in a one-element array lets deepToString handle
                        // primitive and nested arrays alike: for int[]{1,2} it gives "[[1, 2]]",
                        // and dropping the outer brackets leaves "[1, 2]".
                        val strValue = Arrays.deepToString(arrayOf(value))
                        sb.append(strValue, 1, strValue.length - 1)
                    } else {
                        sb.append(value)
                    }
                    kvp = kvp_next
                }
                return sb.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Valid only for kind 1; in kind 0 holder is a LinkedListPair and the cast throws.
     */
    fun annotationSettings(): AnnotationSettings {
        return ((holder as JavaResolverContext).components as ResolveParts).annotationSettings
    }

    fun resolveAnnotations(f: TypeRef): ArrayList<Any?> {
        val unsupportedProvider = QualifierTarget.DEFAULT
        val typeInfo = ((holder as JavaResolverContext).valueLazy as Lazy<*>).value as QualifierDefaults
        val adNetwork: AnnotationSettingsBase = annotationSettings()
        val adNetworkType = adNetwork.extract(typeInfo, (f as TypeNode).annotations)
        // The root entry pairs the type with the qualifiers extracted from its annotations;
        // collectTree then appends the root at index 0, followed by all of its descendants, depth
        // first.
        val adNetworkQuery = QualifiedType(f, adNetworkType, null)
        val adNetworkLoadCallback = SwitchFunction1(7, this, unsupportedProvider)
        val resultAdnNets = ArrayList<Any?>(1)
        collectTree(adNetworkQuery, resultAdnNets, adNetworkLoadCallback)
        return resultAdnNets
    }

    companion object {
        /** Adds [adNetwork] and, recursively, everything [children] yields for it to [result]. */
        fun collectTree(adNetwork: Any?, result: ArrayList<Any?>, children: SwitchFunction1) {
            // Each parent is added before its children (pre-order), and a null child result makes
            // the node a leaf. Nothing tracks visited nodes, so the children function must
            // describe a finite tree.
            result += adNetwork
            (children.invoke(adNetwork) as Iterable<*>?)?.forEach {
                collectTree(it, result, children)
            }
        }

        fun extractNullability(adType: TypeParamRef): NullabilityResult? {
            if (adType !is JavaTypeParam) return null
            val args = TypeOps.boundsOf(adType)
            // This also returns null when there are no bounds, since all() is true on an empty
            // list.
            if (args.all { TypeOps.isError(it) }) return null
            // Bounds that have their own nullability are used directly; failing that, the
            // enhancements of the bounds that have one are used; otherwise there is no result.
            val statuses = when {
                args.any { it.nullability != null } -> args
                args.any { TypeEnhancements.enhancementOf(it as TypeNode) != null } ->
                    args.mapNotNull { TypeEnhancements.enhancementOf(it as TypeNode) }
                else -> return null
            }
            // The result is NULLABLE only when every status is nullable, and the flag is true
            // exactly when enhancements were used, e.g. bounds [String?, Int] give NOT_NULL and
            // false.
            return NullabilityResult(
                if (statuses.all { TypeOps.isNullableType(it) }) {
                    Nullability.NULLABLE
                } else Nullability.NOT_NULL,
                statuses !== args
            )
        }

        fun classNameOf(type: SimpleTypeNode): ClassName? {
            val checker = TypeDefaults.checker
            val classifier = type.typeHead().classifier()
            val classDecl = if (classifier is ClassDecl) classifier else null
            return if (classDecl != null) DescriptorNames.nameOf(classDecl) else null
        }

        val TypeRef.nullability: Nullability?
            get() {
                // For a flexible type, the lower bound decides NULLABLE and the upper bound
                // decides NOT_NULL, so null means lower not nullable but upper nullable. A
                // non-flexible type must be simple or the !! throws, and it always yields NULLABLE
                // or NOT_NULL.
                val nulls = TypeOps.asFlexible(this)?.let { TypeOps.lowerOf(it) } ?: TypeOps.asSimple(this)!!
                if (TypeOps.isMarkedNullable(nulls)) return Nullability.NULLABLE
                val notNulls = TypeOps.asFlexible(this)?.let { TypeOps.upperOf(it) } ?: TypeOps.asSimple(this)!!
                return if (!TypeOps.isMarkedNullable(notNulls)) Nullability.NOT_NULL else null
            }
    }

}
