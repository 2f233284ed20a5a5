// Stand-in for a library's constant-value interfaces (implemented by ValueFactory).
package constants

import types.TypeRef

interface ConstantMarker

interface TypedConstant {
    fun getType(): TypeRef
}
