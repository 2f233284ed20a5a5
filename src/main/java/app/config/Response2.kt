package app.config

/**
 * The result of one HttpClientHelper request. time is the duration in ms of the last attempt
 * (sendGet fills it; the others leave 0).
 */
class Response2(
    val success: Boolean,
    val body: ByteArray?,
    val time: Long = 0L,
)
