// Stand-in for androidx.privacysandbox's CoroutineAdapter (Deferred -> ListenableFuture): the resolver body PSA forwards to.
@file:JvmName("CoroutineAdapterKt")
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

fun a(deferred: Deferred<*>?, tag: Any?, completer: CallbackToFutureAdapter.Completer<*>?): Any? = null
