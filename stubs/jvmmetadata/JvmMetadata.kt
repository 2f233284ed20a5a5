// Stand-in for kotlinx-metadata-jvm's member signatures (method or field) and metadata version.
package jvmmetadata

abstract class JvmMember

abstract class JvmMethodMember : JvmMember() {
    abstract fun name(): String
    abstract fun desc(): String
}

abstract class JvmFieldMember : JvmMember() {
    abstract fun name(): String
    abstract fun desc(): String
}

class MetadataVersion
