package androidx.concurrent.futures

import com.google.common.util.concurrent.ListenableFuture

// Stand-ins for androidx.concurrent.futures' CallbackToFutureAdapter internals (concurrent-futures
// is not in the build, and these members are package-private there) that
// app.util.AppHelpers.listenableFuture inlines: the Completer with its tag and future, and the
// SafeFuture with its delegate. They resolve nothing.
class CallbackToFutureAdapter {

    class Completer<T> {
        @JvmField var tag: Any? = null
        @JvmField var future: SafeFuture<T>? = null
    }

    /**
     * Ignores completer; the real SafeFuture keeps it weakly to report cancellation.
     */
    class SafeFuture<T>(completer: Completer<T>, @JvmField val delegate: AbstractResolvableFuture<T> = AbstractResolvableFuture()) : ListenableFuture<T> by delegate
}
