// Stand-in for Firebase's component runtime: component descriptions, registrar processing and deferred providers.
package components

import com.google.firebase.components.ComponentRegistrar

class ComponentSpec<T>(
    val name: String?,
    val providedInterfaces: Set<Any?>,
    val dependencies: Set<Any?>,
    val instantiation: Int,
    val type: Int,
    factory: Any,
    val publishedEvents: Set<Any?>,
)

interface RegistrarProcessor {
    fun processRegistrar(registrar: ComponentRegistrar): List<ComponentSpec<*>>
}

interface ComponentProvider<T> {
    fun get(): T
}

interface DeferredHandler<T> {
    fun handle(provider: ComponentProvider<T>)
}
