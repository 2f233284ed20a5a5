// Stand-in for kotlin-reflect's descriptor naming utility.
package naming

import decl.ClassDecl
import names.ClassName

object DescriptorNames {
    fun nameOf(decl: ClassDecl): ClassName? = null
}
