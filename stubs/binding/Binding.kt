// Stand-in for two library internals AnnotatedTypeInfo keeps in its ViewBinding field: a ToStringHelper entry (LinkedListPair) and kotlin-reflect's lazy Java resolver context (JavaResolverContext).
package binding

import androidx.viewbinding.ViewBinding

class LinkedListPair(kind: Int) : ViewBinding {
    var next: Any? = null
    var value: Any? = null
    var key: Any? = null
}

interface JavaResolverContext : ViewBinding {
    val components: Any?
    val valueLazy: Any?
}
