// Stand-in for the FairBid SDK's settable future and its completion listener.
package com.fyber.fairbid.common.concurrency

class SettableFuture {
    interface Listener {
        fun onComplete(result: Any?, error: Throwable?)
    }
}
