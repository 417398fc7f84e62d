package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Stand-ins for kotlinx.coroutines internals (internal there, so no public form; a package of their
// own, since the build's kotlinx-coroutines has classes of these names) that
// app.util.AppHelpers.resumeContinuation inlines: the DispatchedTask's state, and the
// UndispatchedCoroutine found for a continuation, whose clearThreadContext tells whether the caller
// restores the thread context.

abstract class DispatchedTask<T> {
    fun takeState(): Any? = null
    /**
     * This never reports a failure, whereas kotlinx.coroutines returns the cause of a
     * CompletedExceptionally state.
     */
    fun getExceptionalResult(state: Any?): Throwable? = null
    fun getSuccessfulResult(state: Any?): Any? = state
}

class UndispatchedCoroutine {
    fun clearThreadContext(): Boolean = true
}

fun Continuation<*>.updateUndispatchedCompletion(context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine? = null
