package app.viewmodel

import androidx.lifecycle.c0_2
import androidx.lifecycle.y_2

/**
 * Initializer for specific class [T].
 *
 * @param T model class this [Initializer] creates
 */
public class Initializer<T : c0_2>(
    val viewModelClass: Class<T>,

    factory: y_2
) {
    /**
     * T is erased at runtime, so a factory returning another type is only caught where its result
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    val factory: (CreationExtras) -> T = factory as (CreationExtras) -> T
}
