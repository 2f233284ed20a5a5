// Stand-in for a library's annotation-source marker interface (implemented by ValueFactory).
package annotations

interface AnnotationSource
