/*
 * Runs one of two actions picked by variant. With 0, it mutates the controller's state with a
 * ScrollAction. With any other value, it plays a reject haptic and then settles the controller.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalHapticFeedback
import kotlinx.coroutines.CoroutineScope

class BackgroundWorker(
    private val handler: FlingHandler,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // Default priority lets a later mutation of equal or higher priority cancel this one.
            0 -> handler.controller.state.mutate(MutatePriority.Default, ScrollAction(2, null, 2))
            else -> {
                val haptics = handler.currentValueOf(LocalHapticFeedback)
                haptics.performHapticFeedback(HapticFeedbackType.Reject)
                handler.controller.settle()
            }
        }
    }
}
