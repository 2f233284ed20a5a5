// Stand-in for kotlin-reflect's protobuf containers (class or package) whose members are loaded.
package serialization

import metadata.ProtoClassKind
import names.ClassRef

abstract class ContainerInfo {
    abstract val source: Any?
}

abstract class ClassContainerInfo : ContainerInfo() {
    abstract val kind: ProtoClassKind
    abstract val classRef: ClassRef
    abstract val outer: ClassContainerInfo?
}

abstract class PackageContainerInfo : ContainerInfo()
