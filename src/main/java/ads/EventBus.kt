package ads

import app.core.AppEvent
import kotlin.reflect.KClass
import logging.Logger2

object EventBus {
    private val TAG = kotlin.jvm.internal.k_2.p(5)

    private val shownEvents = ArrayList<AppEvent>()

    private val observers: MutableMap<ObserverKey, BooleanCallback> = mutableMapOf()

    private val nextEvents = mutableMapOf<AppEvent, AppEvent>()

    fun isBlockedBy(event: AppEvent, blocker: AppEvent): Boolean {
        return isEventBlocked(event, setOf(blocker))
    }

    fun isEventBlocked(
        eventA: AppEvent,
        blockingEvents: Set<AppEvent>
    ): Boolean {
        // Walks history from newest to oldest. The event counts only if it came after the latest
        // blocker, so [VPN_CONNECTED, VPN_DISCONNECTED] means not connected.
        for (event in shownEvents.asReversed()) {
            if (event == eventA) {
                return true
            }
            if (event in blockingEvents) {
                break
            }
        }
        return false
    }

    fun wasShown(event: AppEvent): Boolean {
        return event in shownEvents
    }

    fun addObserver(
        clazz: KClass<*>,
        method: BooleanCallback
    ) {
        // Every observer is registered at MIDDLE, so a class holds one callback and re-adding
        // replaces it.
        observers[ObserverKey(clazz, ObserverPriority.MIDDLE)] = method
    }

    fun popNextEvent(currentEvent: AppEvent): AppEvent {
        // Each next event is consumed once. UNDEFINED is returned when none was set.
        return nextEvents.remove(currentEvent) ?: AppEvent.UNDEFINED
    }

    fun isVpnConnected(): Boolean {
        return isBlockedBy(AppEvent.VPN_CONNECTED, AppEvent.VPN_DISCONNECTED)
    }

    fun setNextEvent(event: AppEvent, nextEvent: AppEvent) {
        Logger2.i(TAG, "nextEvent $event => $nextEvent")
        nextEvents[event] = nextEvent
    }

    fun clearReadyEvents() {
        shownEvents.removeAll { it == AppEvent.AD_BEFORE_CONNECT_READY }
    }

    //region task manager
    fun dispatchEvent(event: AppEvent, delay: Long = 0L) {
        if (delay > 0) {
            // A delayed event is recorded only when it actually dispatches.
            TaskManager.schedule(event, { dispatchEvent(event) }, delay)
            return
        }
        // The event is recorded before observers run, so their wasShown and isEventBlocked checks
        // already see it.
        shownEvents.add(event)
        for (prio in ObserverPriority.values()) {
            for (observer in observers) {
                if (observer.key.priority == prio) {
                    kotlin.jvm.internal.k_2.E(0L) {
                        observer.value(event)
                    }
                }
            }
        }
    }
    //endregion
}
