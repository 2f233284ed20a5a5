package ads

/**
 * EventBus runs observers priority by priority in declaration order, so every HIGH observer is
 * started before any MIDDLE one, and LOW ones last.
 */
enum class ObserverPriority {
    HIGH,
    MIDDLE,
    LOW,
}
