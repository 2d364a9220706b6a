/*
 * Holds the Plus screen's state as one immutable PlusUiState in snapshot state. init loads the
 * packages once in the view model's scope. purchase moves the state through purchasing to granted
 * or failed by way of the repository's callbacks. Each update copies the latest uiState, so fields
 * that a step does not name keep their values.
 */
package purchase

import android.app.Activity
import androidx.compose.runtime.SnapshotStateKt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.Package
import kotlinx.coroutines.launch
import plus.PlusActivityType
import repository.PlusRepository

/** The Plus screen: loads the offered packages and buys one; Plus counts only when the store grants it. */
class PlusPurchaseViewModel(
    val activityType: PlusActivityType,
    private val repository: PlusRepository,
) : ViewModel() {
    private val state = SnapshotStateKt.mutableStateOf(PlusUiState())

    val uiState: PlusUiState
        get() = state.value

    init {
        viewModelScope.launch {
            // Any exception while loading ends loading with an empty package list and loadFailed
            // set, so the loading state is left on either path.
            state.value = try {
                PlusUiState(isLoading = false, packages = repository.getPackages())
            } catch (e: Exception) {
                PlusUiState(isLoading = false, loadFailed = true)
            }
        }
    }

    fun purchase(activity: Activity, pkg: Package) {
        // Clears an earlier failure so that a retry starts clean; the flag returns only if this
        // attempt fails.
        state.value = uiState.copy(isPurchasing = true, purchaseFailed = false)
        // A completed store purchase still counts as failed when the entitlement is inactive:
        // hasPlus false gives isPurchasing false and purchaseFailed true.
        repository.purchase(activity, pkg,
            onError = { _, _ -> state.value = uiState.copy(isPurchasing = false, purchaseFailed = true) },
            onSuccess = { info ->
                val hasPlus = repository.hasPlus(info)
                state.value = uiState.copy(isPurchasing = false, hasPlus = hasPlus, purchaseFailed = !hasPlus)
            })
    }
}

/**
 * The defaults describe the first frame: loading, no packages, nothing bought.
 */
data class PlusUiState(
    val isLoading: Boolean = true,
    val loadFailed: Boolean = false,
    val packages: List<Package> = emptyList(),
    val isPurchasing: Boolean = false,
    val purchaseFailed: Boolean = false,
    val hasPlus: Boolean = false,
)
