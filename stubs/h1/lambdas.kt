package h1

import kotlinx.coroutines.Deferred

// Stand-ins for the lambdas of androidx.privacysandbox's CoroutineAdapterKt.asListenableFuture
// (internal, no public form) that app.util.AppHelpers.listenableFuture uses: a_2 its class tag,
// b_2 the completion handler that would pass the Deferred's outcome to the completer.
class a_2

class b_2(completer: u.b_2<*>, deferred: Deferred<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}
