/*
 * Runs as a coroutine body: invoke wraps run in a suspend lambda and starts it directly on the
 * given continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.ui.viewcv.ViewCvComposeFragment

/**
 * The View CV screen's work on each view creation (kind 1): the screen's entry advert is tried at
 * most once per screen, the attempt outliving recreation through the fragment's saved flag. No
 * advert is shown from here while the app has no ads manager to ask.
 */
class ViewCvCoroutine(
    private val fragment: ViewCvComposeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val step: suspend () -> Unit = { run() }
        // run has no suspension point, so this returns Unit at once rather than
        // COROUTINE_SUSPENDED.
        return step.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun run() {
        // Once the flag is true, later calls leave the fragment untouched, and so does any kind
        // other than 1.
        if (kind == 1 && !fragment.hasAttemptedEntryAdvert) {
            fragment.hasAttemptedEntryAdvert = true
        }
    }
}
