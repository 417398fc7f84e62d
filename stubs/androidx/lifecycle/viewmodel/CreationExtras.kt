package androidx.lifecycle.viewmodel

// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (lifecycle 2.5+; the build's lifecycle
// 2.2.0 lacks it), as the app.viewmodel files use it: the extras map and the empty instance.
abstract class CreationExtras {
    /**
     * Keyed by Any, not CreationExtras.Key.
     */
    internal val map: MutableMap<Any, Any?> = mutableMapOf()

    object Empty : CreationExtras()
}
