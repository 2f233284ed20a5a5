// Stand-in for datatransport's obfuscated event-store query built by DelegatingTask.
package n1

class f(store: app.core2.k_2?, request: h1.q?, kind: Int)
