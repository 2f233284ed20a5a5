// Stand-in for kotlin-reflect's type enhancement lookup.
package enhance

import types.TypeNode
import typesystem.TypeRef

object TypeEnhancements {
    fun enhancementOf(type: TypeNode): TypeRef? = null
}
