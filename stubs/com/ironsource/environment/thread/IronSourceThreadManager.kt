// Stand-in for the ironSource SDK's thread manager: the obfuscated run-and-count-down helper.
package com.ironsource.environment.thread

import java.util.concurrent.CountDownLatch

class IronSourceThreadManager {
    companion object {
        @JvmStatic fun b(action: Runnable?, latch: CountDownLatch?) {}
    }
}
