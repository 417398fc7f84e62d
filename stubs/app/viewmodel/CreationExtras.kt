package app.viewmodel

// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (lifecycle 2.5+; the build's lifecycle
// 2.2.0 lacks it), under the name the app.viewmodel files use: the extras map and the empty
// instance.
abstract class CreationExtras {
    val extras: MutableMap<Any, Any?> = mutableMapOf()

    object Empty : CreationExtras()
}
