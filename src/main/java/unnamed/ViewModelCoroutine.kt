/*
 * Runs as a suspending function of a scope. kind picks the branch, and target is cast to that
 * branch's view model.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * A view model's launched work, chosen by kind. 29: PostPlusPurchaseViewModel asks whether the
 * resume library has been used and puts a known answer into its state.
 */
class ViewModelCoroutine(private val target: Any, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            29 -> {
                val viewModel = target as PostPlusPurchaseViewModel
                // Hands over the continuation; the call either answers at once or suspends here
                // and resumes with the answer.
                val used = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { viewModel.loadHasUsedResumeLibrary(it) } as Boolean?
                if (used != null) {
                    // update applies the copy atomically and retries if the state changed
                    // meanwhile.
                    viewModel.mutableUiState.update { it.copy(hasUsedLibrary = used) }
                }
            }
            else -> throw IllegalArgumentException("Unknown view model work $kind")
        }
    }
}
