package unnamed

import java.util.concurrent.atomic.AtomicInteger

suspend fun flowCollectCoroutine4(
    flows: Array<i64>,
    flowIndex: Int,
    remaining: AtomicInteger,
    completion: g21
) {
    // The decrement sits in finally, so a flow that throws or is cancelled still counts as
    // finished.
    try {
        val flow = flows[flowIndex]
        flow.collect(IndexedCollector(completion, flowIndex))
    } finally {
        // the last flow to finish closes the shared channel
        if (remaining.decrementAndGet() == 0) {
            completion.f(null)
        }
    }
}
