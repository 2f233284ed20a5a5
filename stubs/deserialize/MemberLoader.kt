// Stand-in for kotlin-reflect's deserialized member loader.
package deserialize

import proto.FunctionProto

interface MemberLoader {
    fun loadFunction(proto: FunctionProto): Any?
}
