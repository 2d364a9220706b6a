/*
 * Wraps a suspending producer block as a channel-backed flow that works like callbackFlow. The
 * ChannelFlow base runs collectTo inside a producer scope. When operators such as buffer or flowOn
 * change the context, capacity or overflow policy, the base calls create to build a fused copy.
 * After the block returns, the channel must already be closed for send, or collection fails.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class CallbackFlowProducer<T>(
    @JvmField val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Passes the same block on, so a fused copy with new context or buffer settings runs the same
     * production code.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = CallbackFlowProducer(block, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        block(scope)
        // The block must end with awaitClose, which leaves the channel closed
        if (!scope.isClosedForSend) {
            // error throws IllegalStateException, so the collector fails instead of finishing
            // quietly while a registered listener may still be live.
            error(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }
}
