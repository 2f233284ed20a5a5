// Stand-in for the Kotlin metadata protobuf's enums and requirement table message.
package metadata

import liteproto.NumberedEnum

enum class ArgumentValueType : NumberedEnum {
    ;

    companion object {
        /**
         * Any number gives null here; the Kotlin metadata enum maps each defined number to its
         * constant, null only for others.
         */
        fun forNumber(value: Int): ArgumentValueType? = null
    }
}

enum class ProtoClassKind : NumberedEnum {
    CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT, COMPANION_OBJECT
}

enum class ContractEffect : NumberedEnum { RETURNS_CONSTANT, CALLS, RETURNS_NOT_NULL }

enum class InvocationCount : NumberedEnum { AT_MOST_ONCE, EXACTLY_ONCE, AT_LEAST_ONCE }

enum class ConstantLiteral : NumberedEnum { TRUE, FALSE, NULL }

enum class MemberOrigin : NumberedEnum { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }

enum class ProtoModality : NumberedEnum { FINAL, OPEN, ABSTRACT, SEALED }

enum class NameKind : NumberedEnum { CLASS, PACKAGE, LOCAL }

enum class ProjectionKind : NumberedEnum { IN, OUT, INV, STAR }

enum class ProtoVariance : NumberedEnum { IN, OUT, INV }

enum class RequirementLevel : NumberedEnum { WARNING, ERROR, HIDDEN }

enum class RequirementVersionKind : NumberedEnum { LANGUAGE_VERSION, COMPILER_VERSION, API_VERSION }

enum class ProtoVisibility : NumberedEnum { INTERNAL, PRIVATE, PROTECTED, PUBLIC, PRIVATE_TO_THIS, LOCAL }

abstract class RequirementTableProto {
    abstract val requirements: List<Any?>
}
