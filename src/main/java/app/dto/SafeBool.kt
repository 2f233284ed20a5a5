package app.dto

/**
 * A config switch that may be left unset: NONE leaves the SDK's own setting alone.
 */
enum class SafeBool {
    NONE,
    ENABLED,
    DISABLED,
}
