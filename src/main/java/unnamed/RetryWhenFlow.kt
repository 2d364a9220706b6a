package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformWhile

/**
 * kind selects the behaviour. 0 maps through the SettingsRepositoryState, 1 runs a start
 * action before collecting, 2 collects again after failures, 3 ends quietly on its own abort, and
 * any other kind collects through MediaPerformanceCollector with a MediaPerformanceStore. Each branch
 * casts argument, so its type must match the kind.
 */
class RetryWhenFlow(
    @JvmField val upstream: Flow<Any?>,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : Flow<Any?> {

    /**
     * Fixes kind 1, so action is the start action and upstream is collected after it.
     */
    constructor(action: suspend FlowCollector<Any?>.() -> Unit, upstream: Flow<Any?>) : this(upstream, action, 1)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val argument = this.argument
        val upstream = this.upstream
        when (kind) {
            // Each pending-settings value reaches the collector as the settings state's current
            // job-search values.
            0 -> upstream.collect { collector.emit((argument as SettingsRepositoryState).getCurrentState()) }
            // runs the start action through a safe collector, then collects upstream; upstream
            // emits to the original collector, not to the one used by the start action.
            1 -> upstream.onStart(argument as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            // collects upstream again for as long as the predicate accepts the failure. The
            // predicate sees the collector, the failure and the attempt number: 0 for the first
            // failure, 1 for the second; a false answer rethrows the failure.
            2 -> upstream.retryWhen(argument as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean).collect(collector)
            // an abort thrown by this collector ends the flow normally: collection stops at the
            // first value the transform answers false for. Kind 3 requires upstream to be a
            // RetryWhenFlow.
            3 -> (upstream as RetryWhenFlow).transformWhile(argument as suspend FlowCollector<Any?>.(Any?) -> Boolean).collect(collector)
            else -> upstream.collect(MediaPerformanceCollector(6, collector, argument as MediaPerformanceStore))
        }
    }
}
