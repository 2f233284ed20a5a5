// Stand-in for BidMachine's mediation-params interface that AdObjectMediationParams implements.
package io.bidmachine.unified

interface UnifiedMediationParams {
    fun contains(key: String): Boolean
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getBooleanOrNull(key: String, defaultValue: Boolean?): Boolean?
    fun getInteger(key: String, defaultValue: Int): Int
    fun getIntegerOrNull(key: String, defaultValue: Int?): Int?
    fun getFloat(key: String, defaultValue: Float): Float
    fun getFloatOrNull(key: String, defaultValue: Float?): Float?
    fun getDouble(key: String, defaultValue: Double): Double
    fun getDoubleOrNull(key: String, defaultValue: Double?): Double?
    fun getStringOrNull(key: String, defaultValue: String?): String?

    @Throws(Exception::class)
    fun <T> getOrNull(key: String, defaultValue: T?): T?

    fun getObjectOrNull(key: String, defaultValue: Any?): Any?
}
