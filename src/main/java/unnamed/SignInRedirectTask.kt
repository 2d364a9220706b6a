/*
 * Runs one cleanup step when a screen resumes and keeps ordinary failures away from the caller.
 * The step goes through the app version provider's autoSaveIfNeeded. Any exception except
 * cancellation is reported under the MyApplication.handleAuthRedirect tag, and run then returns
 * normally.
 */
package unnamed

import java.util.concurrent.CancellationException
import mivirio.cvbuilder.AppServices

/**
 * Run by MyApplication when a screen resumes with a pending local sign-in that was never bound to
 * an account while no one is signed in: CvSaveCoordinator clears such a stale record, as the
 * launcher's startup does. A failure is reported and the app carries on.
 */
class SignInRedirectTask {

    suspend fun run() {
        try {
            AppServices.getAppVersionProvider().autoSaveIfNeeded()
        } catch (error: CancellationException) {
            // Cancellation is rethrown before the general catch so the coroutine still stops when
            // its scope is cancelled. Without this branch, the Exception handler would report the
            // cancellation as a failure and swallow it.
            throw error
        } catch (error: Exception) {
            // Other failures are reported with the cancel_prepared_sign_in_failed key and then
            // dropped, so run returns as if the cleanup had succeeded.
            ErrorReporter2.recordUnexpectedWithDefaults(
                "MyApplication.handleAuthRedirect",
                "cancel_prepared_sign_in_failed",
                error,
                null,
                8
            )
        }
    }
}
