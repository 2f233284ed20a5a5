/*
 * Map key for EventBus observers. Equality and hash use both the class and the priority, so each
 * class keeps at most one callback per priority.
 */
package ads

import kotlin.reflect.KClass

class ObserverKey(val clazz: KClass<*>, priority: ObserverPriority) {
    val priority: ObserverPriority = priority

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ObserverKey) {
            return false
        }
        if (clazz != o.clazz) {
            return false
        }
        return priority == o.priority
    }

    override fun hashCode(): Int {
        var result = clazz.hashCode()
        return 31 * result + priority.hashCode()
    }

    override fun toString(): String {
        return "Observer(clazz=$clazz, priority=$priority)"
    }
}
