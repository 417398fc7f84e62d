package coroutines.internal

import kotlin.coroutines.CoroutineContext

// Stand-ins for the thread context functions of kotlinx.coroutines.internal's ThreadContext.kt
// (internal there, so no public form) that app.util.AppHelpers.resumeContinuation inlines.

val NO_THREAD_ELEMENTS = Any()

/**
 * This updates no ThreadContextElement, unlike kotlinx.coroutines.
 */
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? = NO_THREAD_ELEMENTS

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {}
