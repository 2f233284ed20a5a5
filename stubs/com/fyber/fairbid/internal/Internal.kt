// Stand-in for the FairBid SDK's internal activity provider and logger (with the obfuscated message supplier).
package com.fyber.fairbid.internal

class ActivityProvider {
    class a_2
}

class Logger {
    interface a_2 {
        fun a_6(): String?
    }
}
