package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

// Stand-ins for the two lambdas of androidx.privacysandbox's CoroutineAdapterKt.asListenableFuture
// (ads-adservices-java is not in the build, and lambdas have no public form) that
// app.util.AppHelpers.listenableFuture uses: the resolver, whose class is the completer's first
// tag, and the Deferred's completion handler that would pass its outcome to the completer.
class AsListenableFutureResolver

class AsListenableFutureCompletionHandler(completer: CallbackToFutureAdapter.Completer<*>, deferred: Deferred<*>) : (Throwable?) -> Unit {
    /**
     * Empty; the real handler hands the completer the Deferred's outcome.
     */
    override fun invoke(cause: Throwable?) {}
}
