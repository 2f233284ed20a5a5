// Stand-in for androidx.viewbinding's ViewBinding (AAR only), the declared type of AnnotatedTypeInfo.connectionId.
package androidx.viewbinding

interface ViewBinding
