// Stand-in for Firebase's component monitor factory that wraps a named component.
package monitoring

import components.ComponentSpec

class NamedFactory(name: String, original: ComponentSpec<*>, kind: Int)
