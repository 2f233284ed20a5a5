// Stand-in for media3's ListenerSet (BidMachine copy): its obfuscated send helper and event callbacks.
package io.bidmachine.media3.common.util

import io.bidmachine.media3.common.FlagSet
import java.util.concurrent.CopyOnWriteArraySet

class ListenerSet {
    companion object {
        @JvmStatic fun b(listeners: CopyOnWriteArraySet<*>?, eventFlag: Int, event: ListenerSet.Event?) {}
    }

    interface Event {
        fun invoke(listener: Any?)
    }

    interface IterationFinishedEvent {
        fun invoke(listener: Any?, flags: FlagSet?)
    }
}
