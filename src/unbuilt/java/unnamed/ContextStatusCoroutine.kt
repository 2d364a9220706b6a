package unnamed

import android.content.Context

/**
 * When the availability status is [AvailabilityStatus.LOADING], this suspension function performs the
 * asynchronous check and sets the state to READY or UNAVAILABLE accordingly.
 */
suspend fun ContextStatusCoroutine(
    isEnabled: Boolean,
    isCheckRequired: Boolean,
    checker: suspend (Context) -> Boolean,
    appContext: Context,
    statusState: py6<AvailabilityStatus>
) {
    // Only a LOADING status is checked, so READY or UNAVAILABLE is never re-evaluated here;
    // disabled or unrequired checks leave it unchanged.
    if (
        isEnabled &&
        isCheckRequired &&
        statusState.value == AvailabilityStatus.LOADING
    ) {
        statusState.value = if (checker(appContext)) {
            AvailabilityStatus.READY
        } else {
            AvailabilityStatus.UNAVAILABLE
        }
    }
}
