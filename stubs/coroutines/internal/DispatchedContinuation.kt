package coroutines.internal

import kotlin.coroutines.Continuation

// Stand-in for kotlinx.coroutines.internal's DispatchedContinuation (internal there, so no public
// form; a package of its own, since the build's kotlinx-coroutines has a class of this name) with
// the continuation and countOrElement that app.util.AppHelpers.resumeContinuation reads.

abstract class DispatchedContinuation<T>(@JvmField val continuation: Continuation<T>, @JvmField val countOrElement: Any?) : Continuation<T>
