// Stand-in for BidMachine's value converter and its default implementation, which AdObjectMediationParams' typed getters use.
package io.bidmachine.utils.data

interface DataConverter {
    fun toBoolean(value: Any?, defaultValue: Boolean): Boolean
    fun toBooleanOrNull(value: Any?, defaultValue: Boolean?): Boolean?
    fun toInteger(value: Any?, defaultValue: Int): Int
    fun toIntegerOrNull(value: Any?, defaultValue: Int?): Int?
    fun toFloat(value: Any?, defaultValue: Float): Float
    fun toFloatOrNull(value: Any?, defaultValue: Float?): Float?
    fun toDouble(value: Any?, defaultValue: Double): Double
    fun toDoubleOrNull(value: Any?, defaultValue: Double?): Double?
    fun toStringOrNull(value: Any?, defaultValue: String?): String?
    fun <T> toOrNull(value: Any?, defaultValue: T?): T?
}

/**
 * Takes a value of the asked type as it is, converts numbers between number types and parses
 * strings; anything else (null included) gives the default.
 */
class SmartDataConverter : DataConverter {
    override fun toBoolean(value: Any?, defaultValue: Boolean): Boolean = toBooleanOrNull(value, defaultValue) ?: defaultValue

    override fun toBooleanOrNull(value: Any?, defaultValue: Boolean?): Boolean? = when (value) {
        is Boolean -> value
        is String -> value.trim().toBooleanStrictOrNull() ?: defaultValue
        else -> defaultValue
    }

    override fun toInteger(value: Any?, defaultValue: Int): Int = toIntegerOrNull(value, defaultValue) ?: defaultValue

    override fun toIntegerOrNull(value: Any?, defaultValue: Int?): Int? = when (value) {
        is Number -> value.toInt()
        is String -> value.trim().toIntOrNull() ?: defaultValue
        else -> defaultValue
    }

    override fun toFloat(value: Any?, defaultValue: Float): Float = toFloatOrNull(value, defaultValue) ?: defaultValue

    override fun toFloatOrNull(value: Any?, defaultValue: Float?): Float? = when (value) {
        is Number -> value.toFloat()
        is String -> value.trim().toFloatOrNull() ?: defaultValue
        else -> defaultValue
    }

    override fun toDouble(value: Any?, defaultValue: Double): Double = toDoubleOrNull(value, defaultValue) ?: defaultValue

    override fun toDoubleOrNull(value: Any?, defaultValue: Double?): Double? = when (value) {
        is Number -> value.toDouble()
        is String -> value.trim().toDoubleOrNull() ?: defaultValue
        else -> defaultValue
    }

    override fun toStringOrNull(value: Any?, defaultValue: String?): String? = value?.toString() ?: defaultValue

    // The type argument is erased, so the value is handed back unchecked; a wrong type fails at the caller's use.
    @Suppress("UNCHECKED_CAST")
    override fun <T> toOrNull(value: Any?, defaultValue: T?): T? = (value as T?) ?: defaultValue
}
