// Stand-in for kotlin-reflect's nullability qualifiers: a type with its default qualifiers, a nullability and an inferred result.
package nullness

import typesystem.TypeRef

class QualifiedType(type: TypeRef?, defaultQualifiers: Any?, typeParameter: Any?)

enum class Nullability {
    NULLABLE, NOT_NULL
}

class NullabilityResult(nullability: Nullability, flag: Boolean)
