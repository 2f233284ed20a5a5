// Stand-in for kotlin-reflect's type system markers: a type and a type parameter.
package typesystem

interface TypeRef

interface TypeParamRef
