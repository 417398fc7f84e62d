package xd

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Stand-ins for kotlinx.coroutines.internal members (internal there, so no public form) that
// app.util.AppHelpers.resumeContinuation inlines: f_2 the DispatchedContinuation (f its
// continuation, h its countOrElement), t_2 ThreadContextKt (a_5 NO_THREAD_ELEMENTS, b
// updateThreadContext, a restoreThreadContext).

abstract class f_2<T>(@JvmField val f: Continuation<T>, @JvmField val h: Any?) : Continuation<T>

object t_2 {
    @JvmField val a_5 = Any()
    fun b(context: CoroutineContext, countOrElement: Any?): Any? = a_5
    fun a(context: CoroutineContext, oldState: Any?) {}
}
