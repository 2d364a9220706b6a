/*
 * Has the raw shape of a CoroutineScope suspend lambda, so it can be handed to a coroutine
 * builder. invoke starts a suspend step that runs the analytics check, and the step swallows a
 * timeout from that check.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException

/**
 * The first start's install-attribution check (kind 6), run in the application's scope: the
 * analytics logger waits for the attribution answer and refreshes its ad-campaign flag from the
 * stored one. An answer that never comes leaves the stored flag as it is.
 */
class InstallAttributionTask(
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") preferences: SharedPreferences,
    private val analytics: Analytics,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val step: suspend () -> Unit = { run() }
        // Runs the step on the caller's continuation without dispatching. It returns
        // COROUTINE_SUSPENDED if the check suspends, and otherwise returns the step's result
        // directly.
        return step.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun run() {
        // Only TimeoutCancellationException is caught. Any other exception, including ordinary
        // cancellation, still reaches the launching scope.
        try {
            analytics.checkAdCampaignInstall()
        } catch (e: TimeoutCancellationException) {
            // No attribution answer within the wait: the flag stays as stored.
        }
    }
}
