/*
 * Keeps an in-memory log of every event dispatched without delay and passes each one to registered
 * observers, posting the calls through Launch.main. Queries such as isEventBlocked and
 * isVpnConnected answer by scanning that log from the newest entry. pendingEvents links an event
 * to a follow-up, which popNextEvent hands out once.
 */
package ads

import app.core.AppEvent
import kotlin.reflect.KClass
import logging.Logger2

object EventBus {
    private val TAG = app.core.CodeNames.moduleName(app.core.CodeNames.EVENT)

    val dispatchedEvents = ArrayList<AppEvent>()

    private val observers: MutableMap<ObserverKey, (AppEvent) -> Unit> = mutableMapOf()

    val pendingEvents = mutableMapOf<AppEvent, AppEvent>()

    fun isBlockedBy(event: AppEvent, blocker: AppEvent): Boolean {
        return isEventBlocked(event, setOf(blocker))
    }

    /**
     * Returns true when eventA appears in the log more recently than any blocking event. With the
     * log [VPN_CONNECTED, VPN_DISCONNECTED], VPN_CONNECTED blocked by VPN_DISCONNECTED gives
     * false. An event that is itself in blockingEvents is matched first, so it gives true.
     */
    fun isEventBlocked(
        eventA: AppEvent,
        blockingEvents: Set<AppEvent>
    ): Boolean {
        for (event in dispatchedEvents.asReversed()) {
            if (event == eventA) {
                return true
            }
            if (event in blockingEvents) {
                break
            }
        }
        return false
    }

    fun hasEvent(event: AppEvent): Boolean {
        return event in dispatchedEvents
    }

    fun addObserver(
        clazz: KClass<*>,
        method: (AppEvent) -> Unit
    ) {
        // Keys use the class and MIDDLE priority, so registering again from the same class
        // replaces the earlier callback.
        observers[ObserverKey(clazz, ObserverPriority.MIDDLE)] = method
    }

    fun popNextEvent(currentEvent: AppEvent): AppEvent {
        // Removing the link means each follow-up is handed out only once.
        return pendingEvents.remove(currentEvent) ?: AppEvent.UNDEFINED
    }

    fun isVpnConnected(): Boolean {
        return isBlockedBy(AppEvent.VPN_CONNECTED, AppEvent.VPN_DISCONNECTED)
    }

    fun linkEvents(event: AppEvent, nextEvent: AppEvent) {
        Logger2.info(TAG, "nextEvent $event => $nextEvent")
        pendingEvents[event] = nextEvent
    }

    fun clearReadyEvents() {
        // Removes every occurrence, so later hasEvent and isEventBlocked checks no longer see it.
        dispatchedEvents.removeAll { it == AppEvent.AD_BEFORE_CONNECT_READY }
    }

    //region task manager
    fun dispatchEvent(event: AppEvent, delay: Long = 0L) {
        if (delay > 0) {
            // The delayed call re-enters with no delay, so the event is logged only when the timer
            // fires.
            TaskManager.schedule(event, { dispatchEvent(event) }, delay)
            return
        }
        // The event is recorded before observers run, so their hasEvent and isEventBlocked checks
        // already see it.
        dispatchedEvents.add(event)
        // Observers are grouped by the order of the priority enum values, and each call is posted
        // rather than run inline.
        for (prio in ObserverPriority.values()) {
            for (observer in observers) {
                if (observer.key.priority == prio) {
                    app.core.Launch.main(0L) {
                        observer.value(event)
                    }
                }
            }
        }
    }
    //endregion
}
