// Stand-in for kotlin-reflect's renamed protobuf enum entry.
package l8

class t
