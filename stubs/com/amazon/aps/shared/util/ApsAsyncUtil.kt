// Stand-in for the Amazon APS SDK's async helper and its value-returning runnable.
package com.amazon.aps.shared.util

class ApsAsyncUtil {
    interface ApsReturnRunnable {
        fun run(): Any?
    }
}
