/*
 * Launches sign-in from a coroutine: saveLocalCv prepares it, an event is tracked, and once the
 * owner is resumed the sign-in intent goes to its auth client. Failures go to the owner or to
 * error reporting, and finally undoes preparation if the launch never happened.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R

class DirectSignInCoroutine(
    private val owner: SignInDelegate,
    private val forceSignIn: Boolean
) {
    suspend fun run() {
        val hs = BooleanHolder()
        // Starts as a no-op so finally can invoke it even when owner.toRunner() never replaced it.
        val ls = ValueHolder().apply { value = {} }
        var locked = false
        try{
            owner.runWhenResumed { ls.value = owner.toRunner() }
            // A null result returns before locked is set, so finally skips cleanup.
            val prepared = AppServices.getAppVersionProvider().saveLocalCv(forceSignIn) ?: return
            // Counted as locked from the moment acquisition starts.
            locked = true
            AppServices.getUserStore().trackEvent()
            owner.runWhenResumed { hs.enabled = true; owner.getAuthClient().launch(owner.createSignInIntent()) }
        }catch(e: CancellationException){
            throw e
        }catch(e: Exception){
            // Only failures before preparation with a pending token go to the owner; the rest are
            // reported and toasted.
            if (!locked && AppServices.getTokenStore().hasPending()) {
                owner.onSignInFailed(e)
            } else {
                ErrorReporter2.recordUnexpectedWithDefaults(
                    "HasFirebaseAuth.launchDirectSignIn",
                    "sign_in_launch_failed",
                    e, null, 8
                )
                Toasts.show(R.string.error_sign_in)
            }
        }finally {
            (ls.value as () -> Unit).invoke()
            // Cleanup applies when preparation succeeded but the launch callback never set the
            // flag, such as when trackEvent threw.
            if (locked && !hs.enabled) {
                AppServices.getUserStore().reset()
                try {
                    // Its failures go to the owner instead of escaping finally, while cancellation
                    // still propagates.
                    withContext(Dispatchers.IO) { AppServices.getAppVersionProvider().autoSaveIfNeeded() }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    owner.onSignInFailed(e)
                }
            }
        }
    }
}
