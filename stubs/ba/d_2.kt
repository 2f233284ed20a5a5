// Stand-in for a renamed kotlinx-coroutines callback target that is handed the owner on cancellation.
package ba

interface d_2 {
    fun e(owner: Any?)
}
