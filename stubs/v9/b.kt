// Stand-in for kotlinx-coroutines-android's renamed HandlerContext, whose Handler runs the dispatched blocks.
package v9

import android.os.Handler

abstract class b {
    abstract val a: Handler
}
