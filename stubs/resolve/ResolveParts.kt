// Stand-in for kotlin-reflect's Java resolver components as AnnotatedTypeInfo reads them.
package resolve

import qualifier.AnnotationSettings

interface ResolveParts {
    val annotationSettings: AnnotationSettings
}
