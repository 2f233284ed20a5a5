// Stand-in for the Kotlin metadata protobuf's Function message.
package proto

class FunctionProto
