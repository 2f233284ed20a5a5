// Stand-in for kotlin-reflect's type-qualifier resolution: qualifier scopes and defaults, the applicability target and the annotation type-qualifier resolver.
package qualifier

interface QualifierScope

interface QualifierDefaults

enum class QualifierTarget {
    DEFAULT
}

abstract class AnnotationSettingsBase {
    abstract fun extract(defaults: QualifierDefaults?, annotations: Any?): Any?
}

abstract class AnnotationSettings : AnnotationSettingsBase() {
    abstract fun d(annotation: t7.c_2, fqName: Any): Any?

    abstract fun a(annotation: Any, onlyValue: Boolean): Iterable<Any?>

    abstract fun b(defaults: Any?, annotations: Any?): Any?
}
