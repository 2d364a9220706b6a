/*
 * Adds a timing element to a Compose Modifier chain, and waits on a supplied time source,
 * converting the consumed amount.
 */
package unnamed

import androidx.compose.ui.Modifier

object TimingUtils {
    private val sizeFactory = SizeFactory()
    private val offsetFactory = OffsetFactory()
    private val defaultFactory = DefaultFactory()

    /**
     * The element is attached with then, so every element already in base precedes it.
     */
    fun appendModifier(
        base: Modifier,
        size: SizeSpec?,
        offset: OffsetSpec?,
        fillRow: Boolean,
        weightFill: Boolean,
        isEnabled: EventBuffer?
    ): Modifier = base.then(TimingModifier(size, offset, fillRow, weightFill, isEnabled))

    suspend fun waitForTimeout(timeSource: TimeSource, timeoutMillis: Long): OffsetFormatter {
        // Filled in by the block and converted once it has finished
        var consumed = 0f
        // If the block stops before assigning, elapsedSince receives 0f.
        timeSource.runInContext(TimeoutContext.Default) {
            consumed = awaitElapsed(timeoutMillis)
        }
        return timeSource.elapsedSince(consumed)
    }

}
