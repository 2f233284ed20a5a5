// Stand-in for an ad gateway's protobuf enums (each a protobuf EnumLite, y3_2).
package gateway

import com.google.protobuf.y3_2

enum class TagType : y3_2 {
    DIAGNOSTIC_TAG_TYPE_UNSPECIFIED, DIAGNOSTIC_TAG_TYPE_CUSTOM, UNRECOGNIZED
}

enum class AdKind : y3_2 {
    UNRECOGNIZED;

    companion object {
        /**
         * Every number gives null here; a generated protobuf enum's forNumber returns the constant
         * defined with that number, and null only for undefined ones.
         */
        fun forNumber(value: Int): AdKind? = null
    }
}

enum class MediationKind : y3_2 {
    ;

    companion object {
        fun forNumber(value: Int): MediationKind? = null
    }
}

enum class ConsentKind : y3_2 {
    ;

    companion object {
        fun forNumber(value: Int): ConsentKind? = null
    }
}

enum class EventKind : y3_2 {
    ;

    companion object {
        fun forNumber(value: Int): EventKind? = null
    }
}

enum class AdPlatform : y3_2 {
    PLATFORM_UNSPECIFIED, PLATFORM_ANDROID, PLATFORM_IOS
}

enum class ConsentChoice : y3_2 {
    DEVELOPER_CONSENT_CHOICE_UNSPECIFIED, DEVELOPER_CONSENT_CHOICE_TRUE, DEVELOPER_CONSENT_CHOICE_FALSE
}

enum class NetworkType : y3_2 {
    CONNECTION_TYPE_UNSPECIFIED, CONNECTION_TYPE_WIFI, CONNECTION_TYPE_CELLULAR
}

enum class AdFormatKind : y3_2 {
    AD_FORMAT_UNSPECIFIED, AD_FORMAT_INTERSTITIAL, AD_FORMAT_REWARDED, AD_FORMAT_BANNER
}

enum class OperativeErrorKind : y3_2 {
    OPERATIVE_EVENT_ERROR_TYPE_UNSPECIFIED, OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT
}

enum class OperativeEventKind : y3_2 {
    OPERATIVE_EVENT_TYPE_UNSPECIFIED,
    OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER,
    OPERATIVE_EVENT_TYPE_LOAD_ERROR,
    OPERATIVE_EVENT_TYPE_SHOW_ERROR
}
