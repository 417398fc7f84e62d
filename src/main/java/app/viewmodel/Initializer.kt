package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Initializer for specific class [T].
 *
 * @param T model class this [Initializer] creates
 */
public class Initializer<T : ViewModel>(
    val viewModelClass: Class<T>,

    factory: CreationExtras.() -> T
) {
    /**
     * T is erased at runtime, so a factory returning another type is only caught where its result
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    val factory: (CreationExtras) -> T = factory as (CreationExtras) -> T
}
