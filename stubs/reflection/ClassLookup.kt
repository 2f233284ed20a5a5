// Stand-in for kotlin-reflect's binary class lookup through a class finder.
package reflection

import jvmbinary.BinaryClass
import jvmbinary.ClassFinder
import jvmmetadata.MetadataVersion
import names.ClassRef

object ClassLookup {
    fun findClass(finder: ClassFinder, classRef: ClassRef, version: MetadataVersion): BinaryClass? = null
}
