/*
 * Drives sign-in for any host that implements this interface. It builds the sign-in intent,
 * launches it once the host is resumed, and sends the returned result down one of several
 * finishing paths. handleSignInResult picks the path. A pending handoff is completed directly. A
 * successful result confirms the user and records an outcome. A merge conflict either links the
 * credential into the guest account or signs in with it, and other failures are logged and shown.
 * Shared state lives in AppServices (accessStorage blocking, signInOutcome, accounts, sync
 * stores), while implementers supply scope, navigateTo and clearSession.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R
import java.util.ArrayList
import java.util.concurrent.CancellationException

interface HasFirebaseAuth {

    /**
     * Every coroutine here is launched in this scope, and several result paths check its job's
     * isActive so nothing finishes or navigates after the scope has been cancelled.
     */
    val scope: CoroutineScope

    val signInHelper: CvDataSource
    val signInFlow: ua

    fun getLoadingState(): AccessStorage

    /**
     * Configures the builder wrapped around t24.d(), passing in getProviders(), and returns the
     * built Intent; signInIfNeeded hands this intent to signInFlow.
     */
    fun createSignInIntent(): Intent {
        val builder = ic0(jc0.b(t24.d()))
        builder.b()
        builder.d()
        builder.c(getProviders())
        builder.g()
        builder.e()
        builder.f()
        return builder.a()
    }

    fun getProviders(): ArrayList<*>

    /**
     * A receiver that is not a HostActivity falls back to the plain loading-dialog callback from
     * getLifecycleCallback.
     */
    fun getProviderCallback(providerId: String): () -> Unit {
        val host = this as? HostActivity ?: return getLifecycleCallback()
        return LoadingDialogs.showMessage(host, providerId)
    }

    /**
     * Returns without launching while recovery is pending, while an account switch is in progress,
     * or while the auth session is busy, in which case startLoading also shows a loading toast.
     */
    fun signInIfNeeded(isPending: Boolean) {
        if (AppServices.isRecoveryPending()) return
        if (AppServices.accountSwitcher().isSwitching()) return
        if (startLoading()) return

        if (AppServices.currentUserId() == null) {
            scope.launch {
                invokeWhenResumed { signInFlow.launch(createSignInIntent()) }
            }
            return
        }
        scope.launch {
            invokeWhenResumed { signInFlow.launch(createSignInIntent()) }
        }
    }

    /**
     * Failure path for handoff completion: the error is logged and recorded, but when the scope is
     * still active the flow still finishes to Destination.SignIn with the DIRECT_LOCAL outcome.
     */
    fun onSignInResult(e: Exception) {
        AppServices.analytics().logAuth("local", "handoff", "recovery_required")
        ErrorReporter.recordFailure("HasFirebaseAuth.onSignInResult", "local_sign_in_recovery_failed", e)
        if (scope.coroutineContext.job.isActive) {
            AppServices.signInOutcome = SignInOutcome.DIRECT_LOCAL
            finishWithResult(Destination.SignIn)
        }
    }

    /**
     * Handles the result returned by the sign-in activity.
     */
    fun handleSignInResult(result: j34) {
        val response = result.a()
        // A pending handoff takes priority, so when one exists none of the result-code or
        // merge-conflict handling below runs.
        val handoff = AppServices.handoffs().pending()
        if (handoff != null) {
            if (scope.coroutineContext.job.isActive) {
                // UNDISPATCHED runs the body at once on the calling thread up to its first
                // suspension; CancellationException is rethrown so that cancellation is not
                // reported as a sign-in failure.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    try {
                        finishDirectSignIn(handoff.complete(result, response))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        onSignInResult(e)
                    }
                }
            }
            return
        }
        if (result.b() == -1) { // RESULT_OK
            // If confirmUser returns false, the flow takes the recovery path and does not
            // navigate.
            val wasAnonymousAtApply = AppServices.authSession().confirmUser(AppServices.currentUserId())
            AppServices.signInUi().reset()
            if (!wasAnonymousAtApply) {
                AppServices.analytics().logAuth("anonymous_upgrade", "provider", "recovery_required")
                AppServices.authSession().recover()
            } else {
                AppServices.analytics().logAuth("anonymous_upgrade", "provider", "success")
                // The outcome depends on whether a local account exists for the current user id:
                // with none, it records PRE_EXISTING_PERM_ACCOUNT and adopts the current user;
                // with one, it records BRAND_NEW.
                if (AppServices.accounts().find(AppServices.currentUserId()) == null) {
                    AppServices.signInOutcome = SignInOutcome.PRE_EXISTING_PERM_ACCOUNT
                    AppServices.accounts().adoptCurrentUser()
                } else {
                    AppServices.signInOutcome = SignInOutcome.BRAND_NEW
                }

                finishWithResult(Destination.SignIn)
            }
        } else {
            if (response != null) {
                val error = response.e()
                if (error != null && error.a() == 5) { // MERGE CONFLICT
                    val existing = AppServices.accounts().find(AppServices.currentUserId())
                    // Only a guest account is eligible for linking; any other account leaves this
                    // null, and the credential is then used for a plain sign-in.
                    val account = if (existing != null && existing.isGuest) existing else null

                    val accessStorage = AppServices.accessStorage
                    // Access storage stays blocked during conflict handling; the exits that do not
                    // finish unblock it again (a null credential, a failed sign-in, or the
                    // rollback in handleAnonymousUpgrade's finally block).
                    accessStorage.setBlocked(true)
                    // Merge conflicts are reported as an expected user flow
                    ErrorReporter.recordEvent(
                        ReportLevel.USER_FLOW_EXPECTED,
                        "HasFirebaseAuth.handleMergeConflict",
                        "anonymous_upgrade_merge_conflict",
                        emptyMap()
                    )
                    AppServices.signInOutcome = SignInOutcome.PRE_EXISTING_PERM_ACCOUNT
                    val credential = response.c()

                    // Without a credential, the conflict is handled like an ordinary failure once
                    // the account has been settled and storage unblocked.
                    if (credential == null) {
                        AppServices.signInUi().reset()
                        AppServices.accounts().settle(AppServices.currentUserId(), AppServices.isRecoveryPending())
                        accessStorage.setBlocked(false)
                        handleSignInError(response, "anonymous_upgrade")
                        return
                    }

                    scope.launch {
                        if (account != null) {
                            handleAnonymousUpgrade(account, credential)
                        } else {
                            try {
                                signInWithTask(credential)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                accessStorage.setBlocked(false)
                                ErrorReporter.recordFailure("HasFirebaseAuth.signInWithTask", "sign_in_failed", e)
                                Toasts.show(R.string.error_sign_in)
                            }
                        }
                    }
                    return
                }
            }

            AppServices.signInUi().reset()
            // Computed before settle runs, so the value reflects the account as it was when the
            // result arrived.
            val isAnonUser = !AppServices.isRecoveryPending() &&
                AppServices.accounts().find(AppServices.currentUserId())?.isGuest == true
            AppServices.accounts().settle(AppServices.currentUserId(), AppServices.isRecoveryPending())
            handleSignInError(response, "anonymous_upgrade")
            if (isAnonUser) {
                handleNotSignedIn()
            }
        }
    }

    /**
     * Acts only while the scope is active and the session reports no signed-in user; it then
     * blocks storage and clears the session.
     */
    fun handleNotSignedIn() {
        if (scope.coroutineContext.job.isActive) {
            if (!AppServices.authSession().isSignedIn()) {
                AppServices.accessStorage.setBlocked(true)
                clearSession()
            }
        }
    }

    fun finishDirectSignIn(credential: CredentialResult) {
        // The receipt state is "success" only when record returns non-null and confirmUser returns
        // true; a false result or any exception gives "recovery_required". The flow navigates to
        // SignIn in every case.
        val receiptState = try {
            val receiptReady = AppServices.receipts().record(credential) != null &&
                AppServices.authSession().confirmUser(AppServices.currentUserId())
            if (receiptReady) "success" else "recovery_required"
        } catch (e: Exception) {
            ErrorReporter.recordFailure("HasFirebaseAuth.finishDirectSignIn", "sign_in_receipt_failed", e)
            "recovery_required"
        }
        AppServices.analytics().logAuth("local", "provider", receiptState)
        AppServices.signInOutcome = SignInOutcome.DIRECT_LOCAL
        finishWithResult(Destination.SignIn)
    }

    fun finishWithResult(destination: Destination) {
        AppServices.accessStorage.setBlocked(true)
        navigateTo(destination)
    }

    suspend fun signInWithTask(credential: ab0) {
        // await suspends until the task completes and rethrows its failure, which the caller at
        // the merge-conflict path catches.
        val task: Task<*> = AppServices.authSession().runTask { credential }
        task.await()
    }

    /**
     * Links a merge-conflict credential into the guest account: it shows a loading dialog once
     * resumed, checks that the current user is this account's anonymous user, pauses both stores,
     * prepares the guest session, then links, adopts and confirms the new uid. The flags record
     * how far it got, so that catch and finally undo only the steps that completed.
     */
    suspend fun handleAnonymousUpgrade(account: LocalAccount, credential: ab0) {
        val auth = FirebaseAuth.getInstance()
        // Defaults to a no-op so that finally can always call it, even if the host never reached
        // the resumed state.
        var hideLoading: () -> Unit = {}
        val switcher = AppServices.accountSwitcher()
        var handled = false
        var storesPaused = false
        var guestPrepared = false
        var preparing = false
        var restartSignIn = false
        try {
            invokeWhenResumed { hideLoading = getLifecycleCallback() }
            val user = auth.currentUser
            // Continue only when auth.currentUser exists, passes isAnonymous and its uid resolves to this same
            // local account.
            if (user == null || !user.isAnonymous || AppServices.accounts().find(user.uid) != account) return
            if (!switcher.needsGuestSession(account, this)) return

            preparing = true
            AppServices.primaryStore().pauseSync()
            AppServices.secondaryStore().pauseSync()
            storesPaused = true
            if (!switcher.prepareGuestSession(account, this)) return

            guestPrepared = true
            // After the guest session is prepared, linking requires auth.currentUser to be null.
            if (auth.currentUser != null) return
            if (!AppServices.accounts().matches(account, account.userId)) return
            if (!AppServices.authSession().canLink(account.userId)) return

            val uid = switcher.linkCredential(account, this, credential)
            // When linking yields no uid, the account is removed only if the user is signed out
            // and restore succeeds; restartSignIn then makes the finally block clear the session.
            if (uid == null) {
                if (auth.currentUser == null && switcher.restore(account, this)) {
                    AppServices.analytics().logAuth("anonymous_upgrade", "provider", "error")
                    AppServices.accounts().remove(account)
                    restartSignIn = true
                    Toasts.show(R.string.error_sign_in)
                }
                return
            }
            if (!switcher.adopt(account, this, uid)) return
            if (!AppServices.authSession().confirmUser(uid)) {
                AppServices.analytics().logAuth("anonymous_upgrade", "provider", "recovery_required")
                return
            }
            AppServices.analytics().logAuth("anonymous_upgrade", "provider", "success")
            signInHelper.refresh()

            // Continues only while the current user still holds the new uid and the switcher
            // reports that a refresh is needed; the same condition is checked again after the
            // loading-state refresh, before handled is set.
            if (auth.currentUser?.uid != uid || !switcher.needsRefresh(account, this)) return
            getLoadingState().refresh()

            if (auth.currentUser?.uid == uid && switcher.needsRefresh(account, this)) {
                // handled is set before restore runs, so even a failed restore skips the rollback
                // in the finally block.
                handled = true
                if (switcher.restore(account, this)) {
                    AppServices.accounts().remove(account)
                    finishWithResult(Destination.SignIn)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure before prepareGuestSession returns true just restores. A failure after it
            // removes the account and restarts sign-in only when the user is signed out, no
            // session exists and restore succeeds.
            if (preparing && !guestPrepared) {
                switcher.restore(account, this)
            }
            if (preparing && guestPrepared && auth.currentUser == null &&
                switcher.session(account) == null && switcher.restore(account, this)
            ) {
                AppServices.accounts().remove(account)
                restartSignIn = true
            }
            ErrorReporter.recordFailure("HasFirebaseAuth.handleMergeConflict", "preparation_guest_sign_in_failed", e)
            Toasts.show(R.string.error_sign_in)
        } finally {
            hideLoading()
            // The rollback runs only if the flow was not handled, the switcher has not committed,
            // and the account still matches its userId. When signed out with a prepared guest
            // session, it removes the account; when the same anonymous user is still signed in, it
            // settles the account and resumes the stores if they were paused. Both branches
            // unblock storage.
            if (!handled && !switcher.isCommitted(account) &&
                AppServices.accounts().matches(account, account.userId)
            ) {
                val current = auth.currentUser
                if (current == null && guestPrepared) {
                    AppServices.accounts().remove(account)
                    AppServices.accessStorage.setBlocked(false)
                } else if (current != null && current.uid == account.userId && current.isAnonymous) {
                    AppServices.accounts().settle(account.userId, false)
                    if (storesPaused) {
                        AppServices.primaryStore().resumeSync()
                        AppServices.secondaryStore().resumeSync()
                    }
                    AppServices.accessStorage.setBlocked(false)
                }
            }
            if (restartSignIn && auth.currentUser == null) {
                AppServices.accessStorage.setBlocked(false)
                clearSession()
            }
            // finish runs whenever preparation began, and it is passed whether the scope is still
            // active.
            if (preparing) {
                switcher.finish(account, this, scope.coroutineContext.job.isActive)
            }
        }
    }

    fun handleSignInError(response: y35?, source: String) {
        // Checks run in order: busy, then recovery pending, then a null response ("cancelled").
        // For example, a null response while the session is busy logs "recovery_required" and then
        // returns without a toast.
        val errorGroup = when {
            AppServices.authSession().isBusy() -> "recovery_required"
            AppServices.isRecoveryPending() -> "recovery_required"
            response == null -> "cancelled"
            else -> "error"
        }
        AppServices.analytics().logAuth(source, "provider", errorGroup)

        if (response == null) return
        val error = response.e()
        if (error != null && error.a() == 1) { // no network
            Toasts.show(R.string.fui_no_internet)
            return
        }
        if (error != null) {
            ErrorReporter.recordFailure("HasFirebaseAuth.handleSignInError", "sign_in_failed", error)
        }
        Toasts.show(R.string.error_sign_in)
    }

    /**
     * Returning true tells the caller to stop, because an auth operation is already running.
     */
    fun startLoading(): Boolean {
        if (!AppServices.authSession().isBusy()) return false
        Toasts.show(R.string.action_loading)
        return true
    }

    fun getLifecycleCallback(): () -> Unit {
        val host = this as? HostActivity ?: return {}

        val dialog = LoadingDialogs.show(host)
        return { dialog.dismiss() }
    }

    /**
     * When the receiver is not a LifecycleOwner, the block runs immediately; otherwise withResumed
     * suspends until the lifecycle reaches RESUMED and runs the block there.
     */
    suspend fun invokeWhenResumed(block: () -> Unit) {
        val owner = this as? LifecycleOwner
        if (owner == null) {
            block()
            return
        }
        owner.lifecycle.withResumed { block() }
    }

    fun navigateTo(destination: Destination)
    fun clearSession()

    companion object {
        @JvmField
        val op: Int = 0
    }
}
