package app.viewmodel

import androidx.lifecycle.c0_2
import androidx.lifecycle.d0

/**
 * Factory that knows how to run a set of [Initializer]s.
 */
public class InitializerFactory(vararg initializers: Initializer<*>) : d0.a_2 {

    val initializers = initializers

    /**
     * Unsupported: this factory can only create a model through [b], which receives the extras.
     */
    override fun a(modelClass: Class<*>): c0_2 {
        // Always throws, so a model can only be made through b, which receives the extras.
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    /**
     * Creates a model by running every initializer registered for [modelClass];
     * the result of the last matching one is returned.
     */
    override fun b(modelClass: Class<*>, extras: MutableCreationExtras): c0_2 {
        var viewModel: c0_2? = null
        // Every initializer is checked and a later match overwrites an earlier one, so the last
        // one registered for a class wins, but every matching factory still runs.
        for (initializer in initializers) {
            if (initializer.viewModelClass == modelClass) {
                viewModel = initializer.factory.invoke(extras) as? c0_2
            }
        }
        // Thrown when nothing matched, or when the last match returned something that isn't a
        // c0_2.
        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
