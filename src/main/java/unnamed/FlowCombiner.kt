/*
 * Combines several flows into a stream of arrays holding the latest value of each. Each flow is
 * collected in its own coroutine launched in the given scope, and sends index-tagged values into a
 * shared channel. The loop in invoke stores each value by index and calls combiner only once every
 * flow has produced a value. The channel closes when the last collector ends, and that ends the
 * loop. If transform returns null, the shared latestVals array is passed on and later rounds
 * change it in place.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UNINITIALIZED
import kotlinx.coroutines.launch

class FlowCombiner(
    private val flows: Array<out Flow<Any?>>,
    private val fn: FlowCollector<*>,
    private val transform: () -> Array<Any?>?,
    private val combiner: suspend FlowCollector<*>.(Array<Any?>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val size = flows.size
        if (size == 0) return

        val latestVals: Array<Any?> = arrayOfNulls(size)
        // UNINITIALIZED marks a slot with no value yet, so a flow that emits null still counts as
        // having produced a value.
        latestVals.fill(UNINITIALIZED, 0, size)
        val gate = Channel<IndexedValue<Any?>>(
            capacity = size
        )
        val nonClosed = AtomicInteger(size)

        for (i in 0 until size) {
            scope.launch {
                try {
                    flows[i].collect { value -> gate.send(IndexedValue(i, value)) }
                } finally {
                    // Runs whether the collector completed or threw; receiveCatching then fails
                    // and the outer loop breaks.
                    if (nonClosed.decrementAndGet() == 0) gate.close()
                }
            }
        }

        // Each flow contributes at most one value per epoch before the combination is emitted
        val lastReceivedEpoch = ByteArray(size)
        var remaining = size
        // The Byte wraps around after 256 rounds; only equality with the current round is
        // compared.
        var epoch: Byte = 0
        while (true) {
            epoch++
            var update = gate.receiveCatching().getOrNull() ?: break
            while (true) {
                val idx = update.index
                val previous = latestVals[idx]
                latestVals[idx] = update.value
                // remaining counts flows that have not sent a first value; it reaches 0 once each
                // one has.
                if (previous === UNINITIALIZED) remaining--
                if (lastReceivedEpoch[idx] == epoch) break
                lastReceivedEpoch[idx] = epoch
                // tryReceive never suspends; an empty or closed channel gives null and ends the
                // round.
                update = gate.tryReceive().getOrNull() ?: break
            }

            // If any flow completes without emitting, remaining stays above 0 and nothing is ever
            // emitted.
            if (remaining == 0) {
                val results = transform()
                if (results == null) {
                    fn.combiner(latestVals)
                } else {
                    // Copies from index 0, so results must hold at least size slots.
                    latestVals.copyInto(results)
                    fn.combiner(results)
                }
            }
        }
    }
}
