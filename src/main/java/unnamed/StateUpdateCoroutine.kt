/*
 * Moves a shared load state out of LOADING only when both flags are true; the loader runs with the
 * context, and true gives READY while false gives UNAVAILABLE.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

class StateUpdateCoroutine(
    val isEnabled: Boolean,
    val isLoaded: Boolean,
    val loader: suspend (Context) -> Boolean,
    val context: Context,
    val stateFlowParam: MutableStateFlow<LoadState>,
) {

    suspend operator fun invoke() {
        if (isEnabled && isLoaded) {
            val stateFlow = stateFlowParam
            val currentState = stateFlow.value
            // Any other state is left as is and the loader is not called.
            if (currentState == LoadState.LOADING) {
                val newState = if (loader(context)) {
                    LoadState.READY
                } else {
                    LoadState.UNAVAILABLE
                }
                stateFlow.value = newState
            }
        }
    }

}
