package u

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture

// Stand-ins for androidx.concurrent.futures internals (package-private there, so no public form)
// that app.util.AppHelpers.listenableFuture inlines: b_2 the Completer (a its tag, b its future),
// d_2 the SafeFuture with its delegate c, a_2 the AbstractResolvableFuture (c_2 its Failure; in its
// companion, g.b the compare-and-set of the value and b the completion). They resolve nothing.

class b_2<T> {
    @JvmField var a: Any? = null
    @JvmField var b: d_2<T>? = null
}

class d_2<T>(completer: b_2<T>, @JvmField val c: a_2<T> = a_2()) : ListenableFuture<T> by c

open class a_2<V> : AbstractFuture<V>() {
    class c_2(@JvmField val a: Throwable)

    companion object {
        @JvmField val g = this
        fun b(future: a_2<*>, expect: Any?, update: Any?): Boolean = false
        fun b(future: a_2<*>) {}
    }
}
