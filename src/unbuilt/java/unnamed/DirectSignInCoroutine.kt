package unnamed

import java.util.concurrent.CancellationException
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R

class DirectSignInCoroutine(
    private val owner: SignInDelegate,
    private val forceSignIn: Boolean
) {
    suspend fun run() {
        val hs = BooleanHolder()
        val ls = ValueHolder<Any?>(Supplier0(7))
        var locked = false
        try{
            SignInDelegate.runWhenResumed(owner, AssignmentAction(ls,owner,2))
            // A null result returns before the lock is taken, so the finally block releases
            // nothing.
            val prepared = AppServices.getAppVersionProvider().saveLocalCv(forceSignIn) ?: return
            // Counted as locked from the moment acquisition starts.
            locked = true
            AppServices.getUserStore().trackEvent()
            SignInDelegate.runWhenResumed(owner, HandOffBlock(14, prepared, owner, hs))
        }catch(e: CancellationException){
            // Rethrown so coroutine cancellation is never reported or toasted as a sign-in
            // failure.
            throw e
        }catch(e: Exception){
            // Only failures before locking may go to the owner; later ones are recorded and shown
            // as a toast.
            if (!locked && AppServices.getSignInSettings().isFallbackEnabled()) {
                owner.onSignInError(e)
            } else {
                ErrorReporter2.recordUnexpectedWithDefaults(
                    "HasFirebaseAuth.launchDirectSignIn",
                    "sign_in_launch_failed",
                    e
                )
                ToastHelper.show(R.string.error_sign_in)
            }
        }finally {
            (ls.value as UnitAction).invoke()
            // The lock is released here unless hs.enabled is set.
            if (locked && !hs.enabled) {
                AppServices.getUserStore().reset()
                try {
                    ActivityHelper.runIn(IoDispatcher.shared, ScopeBlock(2, null, 2))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    owner.onSignInError(e)
                }
            }
        }
    }
}
