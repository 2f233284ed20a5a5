// Stand-in for datatransport-cct's generated payload supertypes and the batched-request / network-info values the encoders read.
package analytics.payload

abstract class ClientInfoBase

abstract class AndroidClientInfoBase

class ClientType

abstract class LogRequestBase

class LogRequest : LogRequestBase() {
    @JvmField var logRequests: List<Any?>? = null
}

abstract class NetworkInfoBase

class NetworkInfo : NetworkInfoBase() {
    @JvmField var networkType: Any? = null
    @JvmField var mobileSubtype: Any? = null
}
