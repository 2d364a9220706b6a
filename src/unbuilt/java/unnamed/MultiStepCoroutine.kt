/*
 * Runs one of three suspend steps chosen by kind, casting the target to the type that kind
 * expects. Kind 0 applies the index to a view initializer, kind 1 hands the index to an item
 * source's worker, and any other kind waits and then calls remove(index).
 */
package unnamed

class MultiStepCoroutine(
    private val kind: Int,
    private val target: Any,
    private val index: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val init = target as ViewInitializer
                if (!init.guard.check()) {
                    // The index is applied only when the guard check fails and the index differs
                    // from the current source value.
                    if (init.config.source.value() != index) ViewInitializer.applyIndex(
                        init,
                        index
                    )
                }
            }

            1 -> {
                val src = target as ItemSource
                src.worker.process(index)
            }

            else -> {
                val holder = target as ads_mobile_sdk.n0
                val retain = holder.b.get(
                    "gads:ad_activity_delegate_map_retain_duration",
                    TimeSpan(TimeSpans.of(60, SpanUnit.SECONDS)),
                    ads_mobile_sdk.`as`.`a$10`
                ) as TimeSpan
                // Waits for the configured retain duration, 60 seconds by default, before the
                // removal.
                CoroutineUtils.delayFor(retain.rawValue)
                holder.d.remove(index)
            }
        }
    }
}
