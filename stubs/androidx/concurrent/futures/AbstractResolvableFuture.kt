package androidx.concurrent.futures

import com.google.common.util.concurrent.AbstractFuture

// Stand-in for androidx.concurrent.futures' AbstractResolvableFuture (concurrent-futures is not in
// the build): its Failure, and the compare-and-set of the value (ATOMIC_HELPER.casValue) and the
// completion (complete) that app.util.AppHelpers.listenableFuture inlines. They resolve nothing.
open class AbstractResolvableFuture<V> : AbstractFuture<V>() {
    class Failure(@JvmField val exception: Throwable)

    class AtomicHelper {
        /**
         * Always false; the real helper swaps the value atomically when it matches.
         */
        fun casValue(future: AbstractResolvableFuture<*>, expect: Any?, update: Any?): Boolean = false
    }

    companion object {
        @JvmField val ATOMIC_HELPER = AtomicHelper()
        fun complete(future: AbstractResolvableFuture<*>) {}
    }
}
