// Stand-in for Jetpack Core Performance's stored media performance class (its DataStore cache) and the collector that reads values through it; nothing is stored here.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MediaPerformanceStore

/** Hands each value on to the collector (RetryWhenFlow's last kind). */
class MediaPerformanceCollector(
    @JvmField val kind: Int,
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val store: MediaPerformanceStore,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
