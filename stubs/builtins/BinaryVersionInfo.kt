// Stand-in for kotlin-reflect's builtins binary version read from a stream.
package builtins

class BinaryVersionInfo(vararg numbers: Int)
