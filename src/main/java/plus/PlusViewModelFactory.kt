/*
 * Gives each view model it builds the opened Plus type and the shared repository, and kind picks
 * the class.
 */
package plus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import purchase.PlusPurchaseViewModel
import repository.PlusRepository

/** Builds the Plus screen's view model for the opened type; kind 1 is the purchase view model. */
class PlusViewModelFactory(
    private val activityType: PlusActivityType,
    private val repository: PlusRepository,
    private val kind: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        // The requested modelClass is ignored, so the caller must ask for the class that kind
        // builds. Any kind other than 1 throws when the provider first asks for a model.
        1 -> PlusPurchaseViewModel(activityType, repository)
        else -> throw IllegalArgumentException("Unknown view model kind: $kind")
    } as T
}
