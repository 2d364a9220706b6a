package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity

/**
 * Coroutine body for [SuperPurchaseActivity].
 *
 * [PENDING_CHOICE_COLLECTION] collects the view model's pending choice into a [CollectorAdapter];
 * [REPEAT_WHILE_RESUMED] runs that collection each time the activity is resumed.
 */
class SuperPurchaseObserver(
    private val activity: SuperPurchaseActivity,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than PENDING_CHOICE_COLLECTION takes the else branch, which nests a
        // collecting observer in repeatOnLifecycle so collection is cancelled below RESUMED and
        // restarted on each resume.
        when (kind) {
            PENDING_CHOICE_COLLECTION ->
                activity.viewModel.pendingChoice.collect(CollectorAdapter(activity, 6))

            else ->
                activity.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    SuperPurchaseObserver(activity, PENDING_CHOICE_COLLECTION),
                )
        }
    }

    companion object {
        const val PENDING_CHOICE_COLLECTION = 0
        const val REPEAT_WHILE_RESUMED = 1
    }
}
