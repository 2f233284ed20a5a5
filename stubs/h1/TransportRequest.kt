// Stand-in for datatransport's obfuscated transport-context type that DelegatingTask passes to its store queries.
package h1

class q
