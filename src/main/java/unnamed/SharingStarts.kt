/*
 * Exposes the kotlinx.coroutines SharingStarted strategies under one object, each member
 * forwarding unchanged to SharingStarted.
 */
package unnamed

import kotlinx.coroutines.flow.SharingStarted

public object SharingStarts {
    public fun WhileSubscribed(
        stopTimeoutMillis: Long = 0L,
        replayExpirationMillis: Long = Long.MAX_VALUE,
    ): SharingStarted {
        return SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)
    }

    public val Lazily: SharingStarted = SharingStarted.Lazily

    public val Eagerly: SharingStarted = SharingStarted.Eagerly
}
