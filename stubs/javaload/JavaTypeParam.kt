// Stand-in for kotlin-reflect's Java type parameter descriptor.
package javaload

import typesystem.TypeParamRef

interface JavaTypeParam : TypeParamRef
