// Stand-in for androidx.viewbinding's ViewBinding (AAR only), the declared type of AnnotatedTypeInfo.holder.
package androidx.viewbinding

interface ViewBinding
