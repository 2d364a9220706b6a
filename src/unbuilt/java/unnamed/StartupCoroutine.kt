/*
 * Decides where the launcher goes at startup, checking in order. A pending sign-in in the token
 * store leads to local sign-in, an awaiting account-creation result leads to brand-new sign-in,
 * and otherwise a background check picks between uploading local data and checkLaunchState. Each
 * redirect reports superseded, sets loading, starts AuthRequestHandlerActivity, finishes the
 * activity and returns, so no later branch runs.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.ui.launcher.LauncherActivity
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity
import java.util.concurrent.CancellationException

class StartupCoroutine(
    private val activity: LauncherActivity
) {
    suspend fun run() {
        if (AppServices.getTokenStore().hasPending()) {
            val preparedSignin = AppServices.getTokenStore().current()
            // autoSaveIfNeeded runs only when neither a current user nor the prepared sign-in has
            // an id; its failures are reported and startup continues.
            if (AppServices.getCurrentUserId() == null && preparedSignin?.accountId == null) {
                try {
                    AppServices.getAppVersionProvider().autoSaveIfNeeded()
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    ErrorReporter2.recordUnexpectedWithDefaults(
                        "LauncherActivity.startStartupIfReady",
                        "cancel_prepared_sign_in_failed",
                        error,
                        null,
                        8
                    )
                }
            }
            // Re-read after the autoSave attempt, so a pending state cleared there falls through
            // to the checks below.
            if (AppServices.getTokenStore().hasPending()) {
                activity.reportSuperseded()
                activity.analytics.setLoading(true)
                activity.startActivity(AuthRequestHandlerActivity.localSignInIntent(activity))
                activity.finish()
                return
            }
        }
        // Reached only when no pending sign-in remains; a non-null result triggers the brand-new
        // sign-in redirect.
        val accountCreation = AppServices.getAccountStore()
            .takeAwaitingResult(AppServices.getCurrentUserId(), AppServices.isNonAnonymousUserSignedIn())
        if (accountCreation != null) {
            activity.reportSuperseded()
            activity.analytics.setLoading(true)
            activity.startActivity(
                Intent(activity, AuthRequestHandlerActivity::class.java)
                    // request type 0: sign in
                    .putExtra("AUTH_REQUEST_HANDLER_ACTIVITY_TYPE_KEY", 0)
                    .putExtra("SIGN_IN_TYPE_KEY", "BRAND_NEW")
                    .also { AuthRequestHandlerActivity.putAccountCreationRequest(it, accountCreation) },
            )
            activity.finish()
            return
        }
        // Runs ScopedSuspendLambda on the background context; true means local data is uploaded,
        // false means the launch state is checked.
        if (withContext(activity.backgroundContext, ScopedSuspendLambda(activity, null))) {
            activity.reportSuperseded()
            activity.uploadLocalData()
        } else {
            activity.checkLaunchState()
        }
    }
}
