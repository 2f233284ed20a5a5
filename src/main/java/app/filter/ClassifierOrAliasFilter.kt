/*
 * Predicate that accepts a type whose head classifier is either an AliasDecl or a ParamDecl; a
 * null classifier gives false.
 */
package app.filter

import decl.AliasDecl
import decl.ParamDecl
import kotlin.jvm.internal.Lambda
import types.ResolvedTypeNode

object ClassifierOrAliasFilter : Lambda<Boolean>(1), (ResolvedTypeNode) -> Boolean {

    override fun invoke(f: ResolvedTypeNode): Boolean {
        val classifier = f.typeHead().classifier()
        return classifier != null && (classifier is AliasDecl || classifier is ParamDecl)
    }
}
