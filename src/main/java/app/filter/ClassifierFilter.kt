/*
 * Predicate that is true only when the type's head classifier is a ParamDecl whose container is an
 * AliasDecl.
 */
package app.filter

import decl.AliasDecl
import decl.ParamDecl
import kotlin.jvm.internal.Lambda
import types.ResolvedTypeNode

object ClassifierFilter : Lambda<Boolean>(1), (ResolvedTypeNode) -> Boolean {
    override fun invoke(f: ResolvedTypeNode): Boolean {
        val classifier = f.typeHead().classifier()
        return classifier != null && classifier is ParamDecl && classifier.container() is AliasDecl
    }
}
