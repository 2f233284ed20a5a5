// Stand-in for Firebase Sessions: the session id generator, session events and their JSON encoder.
package sessions

interface SessionIdGenerator

class SessionEvent

object SessionEventEncoders {
    val encoder: Encoder = object : Encoder {
        override fun encode(value: Any?): String = value.toString()
    }

    interface Encoder {
        fun encode(value: Any?): String
    }
}
