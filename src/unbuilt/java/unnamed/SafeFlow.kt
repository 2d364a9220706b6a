/*
 * Collects an upstream flow in one of two ways chosen by mode. Mode 0 wraps the collector with
 * fresh EmitState and a private owner token, and any other mode forwards through
 * ForwardingCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SafeFlow(val upstream: Flow<Any?>, val mode: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                // A new token on each collect call keeps one collection's abort apart from
                // another's.
                val owner = Any()
                val emitState = EmitState()
                try {
                    upstream.collect(CollectorWrapper(2, emitState, collector, owner))
                } catch (exception: AbortFlowException) {
                    // Only an abort raised for this collection ends it quietly.
                    if (exception.owner !== owner) throw exception
                }
            }
            else -> upstream.collect(ForwardingCollector(collector, 2))
        }
    }
}
