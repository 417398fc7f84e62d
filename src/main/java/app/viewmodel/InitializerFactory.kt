package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that knows how to run a set of [Initializer]s.
 */
public class InitializerFactory(vararg initializers: Initializer<*>) : ViewModelProvider.Factory {

    val initializers = initializers

    /**
     * Unsupported: this factory can only create a model through the [create] that receives the
     * extras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always throws, so a model can only be made through the create that receives the extras.
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    /**
     * Creates a model by running every initializer registered for [modelClass];
     * the result of the last matching one is returned.
     */
    fun create(modelClass: Class<*>, extras: MutableCreationExtras): ViewModel {
        var viewModel: ViewModel? = null
        // Every initializer is checked and a later match overwrites an earlier one, so the last
        // one registered for a class wins, but every matching factory still runs.
        for (initializer in initializers) {
            if (initializer.viewModelClass == modelClass) {
                viewModel = initializer.factory.invoke(extras) as? ViewModel
            }
        }
        // Thrown when nothing matched, or when the last match returned something that isn't a
        // ViewModel.
        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
