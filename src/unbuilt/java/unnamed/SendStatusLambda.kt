/*
 * Each invocation starts two background tasks in a fixed order. The writer task is launched at
 * once with the packed elapsed value, while the event task waits until the source's awaited result
 * supplies its flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class SendStatusLambda(
    private val scope: CoroutineScope,
    private val analyticsSink: MutableStateFlow<*>,
    private val flagsSource: EventBuffer,
) {
    suspend operator fun invoke(sourceFlow: DensityWrapper, elapsedMillis: OffsetFormatter) {
        val elapsedMillis = elapsedMillis.packedValue
        scope.launch { enqueueWriter(elapsedMillis, analyticsSink, flagsSource) }

        // Suspends the caller until the source yields its result, so the second launch cannot
        // begin before this value exists.
        val appResumedFlag: Boolean = sourceFlow.awaitResult()
        scope.launch { processAnalyticsEvent(analyticsSink, appResumedFlag, flagsSource) }
    }
}
