// Stand-in for kotlin-reflect's classifier descriptors: class, type alias and type parameter.
package decl

interface ClassDecl

interface AliasDecl

interface ParamDecl {
    fun container(): Any?
}
