package androidx.core.os

import kotlin.coroutines.Continuation

// Stand-in for androidx.core's ContinuationOutcomeReceiver (private in androidx.core 1.8+, absent
// from the build's core 1.6.0), made by app.util.AppHelpers.wrapFuture.
class ContinuationOutcomeReceiver<R>(val continuation: Continuation<R>)
