// Stand-in for kotlin-reflect's annotation owner (Annotated).
package annotated

interface AnnotationHolder
