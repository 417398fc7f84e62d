package ud

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Stand-ins for kotlinx.coroutines internals (internal there, so no public form) that
// app.util.AppHelpers.resumeContinuation inlines: h0_2 the DispatchedTask (g takeState, c
// getExceptionalResult, d getSuccessfulResult), t_2 the UndispatchedCoroutine found by its
// companion's a (S clears the thread context and tells whether the caller restores it).

abstract class h0_2<T> {
    fun g(): Any? = null
    fun c(state: Any?): Throwable? = null
    fun d(state: Any?): Any? = state
}

class t_2 {
    fun S(): Boolean = true

    companion object {
        fun a(continuation: Continuation<*>, context: CoroutineContext): t_2? = null
    }
}
