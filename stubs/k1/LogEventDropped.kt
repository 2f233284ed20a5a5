// Stand-in for datatransport's obfuscated reason for dropped log events (the constant's spelling is the library's).
package k1

enum class d_2 {
    INVALID_PAYLOD
}
