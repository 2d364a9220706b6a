/*
 * Coordinates sign-in for the implementing host: it either runs the direct local sign-in coroutine
 * or launches FirebaseUI's upgrade screen, then interprets the screen's result. When FirebaseUI
 * reports a merge conflict for a guest, the upgrade goes through resolveMergeConflict. Every
 * completed path ends in startFlow, which raises the shared loading flag and hands over to the
 * implementer's launchFlow. State is shared through AppServices, mainly the fetchRequestConfig
 * loading flag, pendingSink, the account store and the dispatcher's recovery and validation state.
 * Dialogs and launches wait for the resumed state when the implementer is a LifecycleOwner.
 */
package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.firebase.ui.auth.IdpResponse
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R
import java.util.ArrayList
import java.util.concurrent.CancellationException

/**
 * Implementers supply the providers, scope, repository, launcher and progress state that the
 * default methods build on. toRunner and runWhenResumed also check whether the implementer itself
 * is an activity or LifecycleOwner.
 */
interface SignInDelegate {
    /**
     * Hosts that are not activities get a no-op runner. Otherwise the loading dialog is shown and
     * the runner dismisses it.
     */
    fun toRunner(): () -> Unit {
        val host = this as? AppCompatActivity
        return if (host == null) {
            {}
        } else {
            val dialog = CommonUtils.createLoadingDialog(host)
            dialog.show()
            // The bound reference dismisses this particular dialog, so each call shows a new
            // dialog, and the caller has to invoke the returned runner to remove it.
            dialog::dismiss
        }
    }
    fun getProviders(): ArrayList<Any>
    fun getScope(): CoroutineScope
    fun getAuthRepo(): CvMenuController
    fun getAuthClient(): ActivityResultLauncher<Intent>
    fun getProgressState(): SettingsRepositoryState
    fun createSignInIntent(): Intent {
        // FirebaseUI's sign-in screens. The shipped theme and terms/privacy links are not in the
        // sources, so FirebaseUI's defaults stand for them.
        val builder = AuthUI.getInstance().createSignInIntentBuilder()
        // With auto-upgrade on, FirebaseUI links the chosen credential to the current anonymous
        // user. When that account already exists, it returns the merge-conflict error handled in
        // onSignInActivityResult.
        builder.enableAnonymousUsersAutoUpgrade()
        builder.setAvailableProviders(getProviders())
        builder.setLogo(R.drawable.ic_cv_eng_logo_opaque)
        builder.setLockOrientation(true)
        return builder.build()
    }
    fun startFlow(request: AuthRequestType) {
        // The loading flag is raised before launchFlow runs, so any screen observing it is already
        // busy when the flow starts.
        AppServices.fetchRequestConfig.setLoading(true)
        launchFlow(request)
    }
    fun launchFlow(request: AuthRequestType)
    fun clearSignInState()
    fun restartIfNeeded() {
        // This does nothing once the scope's job is cancelled or while a dispatcher operation is
        // running, so a torn-down host or an in-flight sign-in keeps its state.
        if (getScope().coroutineContext.job.isActive && !AppServices.getDispatcher().isOperationInProgress) {
            AppServices.fetchRequestConfig.setLoading(true)
            clearSignInState()
        }
    }
    fun maybeStartSignIn(force: Boolean) {
        // showLoadingIfPending is evaluated last because it shows a toast as a side effect. The
        // toast therefore appears only when no real user is signed in and nothing is being saved.
        if (!AppServices.isNonAnonymousUserSignedIn() && !AppServices.getAppVersionProvider().isSaving() && !showLoadingIfPending()) {
            // With nobody signed in the local CV is saved first (the direct local sign-in); a guest is
            // upgraded through FirebaseUI's sign-in screen.
            if (AppServices.getCurrentUserId() == null) {
                getScope().launch { DirectSignInCoroutine(this@SignInDelegate, force).run() }
            } else {
                // The FirebaseUI screen is launched only after the host reaches the resumed state.
                getScope().launch { runWhenResumed { getAuthClient().launch(createSignInIntent()) } }
            }
        }
    }
    fun showLoadingIfPending(): Boolean {
        // An active dispatcher recovery blocks a new sign-in; the toast tells the user that work
        // is still loading.
        if (!AppServices.getDispatcher().hasActiveRecovery()) {
            return false
        }
        Toasts.show(R.string.action_loading)
        return true
    }

    // Runs the block right away, or once the owning screen is resumed
    suspend fun runWhenResumed(block: () -> Unit) {
        val owner = this as? LifecycleOwner
        if (owner == null) {
            block()
            return
        }
        // withResumed runs the block at once if the owner is already resumed, and otherwise
        // suspends until it is.
        owner.withResumed { block() }
    }

    private suspend fun signInWithCredential(credential: AuthCredential) {
        val task = AppServices.getDispatcher().withOperation { FirebaseAuth.getInstance().signInWithCredential(credential) }
        // await suspends until the Firebase task completes and rethrows its failure, which the
        // caller in onSignInActivityResult catches.
        task.await()
    }

    suspend fun resolveMergeConflict(account: SignInState, credential: AuthCredential) {
        val auth = FirebaseAuth.getInstance()
        // release starts as a no-op so the finally block can call it even if runWhenResumed fails
        // before a real runner is assigned.
        var release: () -> Unit = {}
        val coordinator = AppServices.getCollectionStore()
        // These flags record how far the merge got. started is set after bindRequest, paused after
        // the caches are invalidated, guestReady after verifyHandoff, and handled only on full
        // success. The catch and finally blocks read them to decide what to undo.
        var handled = false
        var paused = false
        var guestReady = false
        var started = false
        var restartSignIn = false
        try {
            runWhenResumed { release = toRunner() }
            val user = auth.currentUser
            // Only a guest session that belongs to this stored account can be merged
            if (user == null || !user.isAnonymous || AppServices.getAccountStore().getCreatedForSignIn(user.uid) != account) {
                return
            }
            // If the coordinator refuses to bind this request, nothing has been changed yet and
            // started stays false. The finally block then undoes nothing and skips
            // onActivityDestroyed.
            if (!coordinator.bindRequest(account, this)) {
                return
            }
            started = true
            AppServices.getRecordStore().invalidateCache()
            AppServices.getWeakRecordStore().invalidateCache()
            paused = true
            if (!coordinator.verifyHandoff(account, this)) {
                return
            }
            guestReady = true
            val uid = account.userId
            // After the handoff is verified, the merge continues only when no Firebase user is
            // signed in and the stored account still matches its own userId.
            if (auth.currentUser != null || !AppServices.getAccountStore().matchesState(account, uid)) {
                return
            }
            if (!AppServices.getDispatcher().discardSignedOutUser(uid)) {
                return
            }
            // Returns the uid that ended up signed in, or null when the credential handoff failed.
            val signedInUid = coordinator.startCredentialHandoff(account, this, credential)
            if (signedInUid == null) {
                // A failed handoff is rolled back and sign-in restarted only if nobody is signed
                // in and the coordinator state still belongs to this request. Otherwise another
                // flow owns it and the code just returns.
                if (auth.currentUser == null && coordinator.clearStateIfMatches(account, this)) {
                    AppServices.getConfigDispatcher().logSignInResult("anonymous_upgrade", "provider", "error")
                    AppServices.getAccountStore().clearIfMatches(account)
                    restartSignIn = true
                    Toasts.show(R.string.error_sign_in)
                }
                return
            }
            if (!coordinator.acknowledgeUser(account, this, signedInUid)) {
                return
            }
            // If validation is not confirmed, handled stays false, so the finally block may still
            // undo the guest preparation.
            if (!AppServices.getDispatcher().markValidated(signedInUid)) {
                AppServices.getConfigDispatcher().logSignInResult("anonymous_upgrade", "provider", "recovery_required")
                return
            }
            AppServices.getConfigDispatcher().logSignInResult("anonymous_upgrade", "provider", "success")
            getAuthRepo().refresh()
            // refresh() may change the signed-in user or the handoff, so both are checked before
            // sync() and again afterwards.
            if (auth.currentUser?.uid != signedInUid || !coordinator.isHandoffValid(account, this)) {
                return
            }
            getProgressState().sync()
            // The account is cleared and the flow started only after the coordinator state has
            // been cleared for this request. handled then suppresses the undo in finally.
            if (auth.currentUser?.uid == signedInUid && coordinator.isHandoffValid(account, this)
                && coordinator.clearStateIfMatches(account, this)
            ) {
                AppServices.getAccountStore().clearIfMatches(account)
                startFlow(AuthRequestType.SignIn)
                handled = true
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine cancels normally; the finally block still
            // runs.
            throw e
        } catch (e: Exception) {
            // The failure came before verifyHandoff() succeeded, so the guest is restored without
            // touching the stored account.
            if (started && !guestReady) {
                coordinator.clearStateIfMatches(account, this)
            }
            // Once the guest was prepared, a failure with no current user and no acknowledged uid
            // means nothing was signed in. The stored account is dropped and sign-in restarted
            // from finally.
            if (started && guestReady && auth.currentUser == null && coordinator.getAcknowledgedUserIdFor(account) == null
                && coordinator.clearStateIfMatches(account, this)
            ) {
                AppServices.getAccountStore().clearIfMatches(account)
                restartSignIn = true
            }
            ErrorReporter2.recordUnexpected("HasFirebaseAuth.handleMergeConflict", "preparation_guest_sign_in_failed", e, emptyMap<String, String>(), emptyMap<String, String>())
            Toasts.show(R.string.error_sign_in)
        } finally {
            release()
            // Undo the guest preparation unless the merge went through
            if (!handled && coordinator.isPendingRequest(account)) {
                val uid = account.userId
                if (AppServices.getAccountStore().matchesState(account, uid)) {
                    val current = auth.currentUser
                    if (current == null && guestReady) {
                        AppServices.getAccountStore().clearIfMatches(account)
                        AppServices.fetchRequestConfig.setLoading(false)
                    } else if (current != null && current.uid == uid && current.isAnonymous) {
                        AppServices.getAccountStore().handleSignInResult(uid, false)
                        if (paused) {
                            AppServices.getRecordStore().refresh()
                            AppServices.getWeakRecordStore().refresh()
                        }
                        AppServices.fetchRequestConfig.setLoading(false)
                    }
                }
            }
            // restartSignIn is set only by the failed-handoff branch or the catch block, and it is
            // acted on only if no user appeared in the meantime.
            if (restartSignIn && auth.currentUser == null) {
                AppServices.fetchRequestConfig.setLoading(false)
                clearSignInState()
            }
            if (started) {
                // onActivityDestroyed() runs on every path once started is set, and is told whether
                // the scope is still active.
                coordinator.onActivityDestroyed(account, this, getScope().coroutineContext.job.isActive)
            }
        }
    }

    fun onSignInActivityResult(result: FirebaseAuthUIAuthenticationResult) {
        val response = result.idpResponse
        // With nothing pending in the token store, a result code of -1 is treated as a successful
        // upgrade and any other code as an error or merge conflict. With something pending, the
        // result finishes the direct sign-in.
        if (!AppServices.getTokenStore().hasPending()) {
            if (result.resultCode.toInt() != -1) {
                val restart = if (response != null && response.error?.errorCode == 5) {
                    // existing is the stored account only when it was created for sign-in, and
                    // null otherwise.
                    val existing = AppServices.getAccountStore().getCreatedForSignIn(AppServices.getCurrentUserId())?.takeIf { it.createdForSignIn }
                    AppServices.fetchRequestConfig.setLoading(true)
                    ErrorReporter2.recordExpected(
                        ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED,
                        "HasFirebaseAuth.handleMergeConflict",
                        "anonymous_upgrade_merge_conflict",
                        emptyMap<String, String>(), 0
                    )
                    AppServices.pendingSink = SignInType.PRE_EXISTING_PERM_ACCOUNT
                    val credential = response.credentialForLinking
                    // With a linking credential, a stored guest account is merged. Otherwise the
                    // credential is used to sign in directly, and a failure drops the loading flag
                    // and shows the error toast.
                    if (credential != null) {
                        getScope().launch {
                            if (existing != null) {
                                resolveMergeConflict(existing, credential)
                            } else {
                                try {
                                    signInWithCredential(credential)
                                    startFlow(AuthRequestType.SignIn)
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    AppServices.fetchRequestConfig.setLoading(false)
                                    AppServices.getConfigDispatcher().logSignInResult("anonymous_upgrade", "provider", "error")
                                    ErrorReporter2.recordUnexpected("HasFirebaseAuth.handleMergeConflict", "credential_sign_in_failed", e, emptyMap<String, String>(), emptyMap<String, String>())
                                    Toasts.show(R.string.error_sign_in)
                                }
                            }
                        }
                        return
                    }
                    // Without a credential, the user store is reset, the current user's result is
                    // recorded, loading is dropped and the error is reported.
                    AppServices.getUserStore().reset()
                    AppServices.getAccountStore().handleSignInResult(
                        AppServices.getCurrentUserId(),
                        AppServices.isNonAnonymousUserSignedIn()
                    )
                    AppServices.fetchRequestConfig.setLoading(false)
                    handleSignInError(response, "anonymous_upgrade")
                    return
                } else {
                    AppServices.getUserStore().reset()
                    // In this branch, restart is true only when no real user is signed in and the
                    // stored record was created for sign-in. restartIfNeeded then runs after the
                    // error has been reported.
                    val existing = if (AppServices.isNonAnonymousUserSignedIn().not()) {
                        AppServices.getAccountStore().getCreatedForSignIn(AppServices.getCurrentUserId())?.createdForSignIn == true
                    } else {
                        false
                    }
                    AppServices.getAccountStore().handleSignInResult(
                        AppServices.getCurrentUserId(),
                        AppServices.isNonAnonymousUserSignedIn()
                    )
                    existing
                }
                handleSignInError(response, "anonymous_upgrade")
                if (restart) {
                    restartIfNeeded()
                }
            } else {
                // markValidated decides the outcome. On success, the sink is BRAND_NEW when the
                // account store holds a record for the current user. Otherwise it is
                // PRE_EXISTING_PERM_ACCOUNT, and the stored sign-in data is cleared.
                val final = AppServices.getDispatcher().markValidated(AppServices.getCurrentUserId())
                AppServices.getUserStore().reset()
                if (final) {
                    AppServices.getConfigDispatcher().logSignInResult("anonymous_upgrade", "provider", "success")
                    if (AppServices.getAccountStore().getCreatedForSignIn(AppServices.getCurrentUserId()) != null) {
                        AppServices.pendingSink = SignInType.BRAND_NEW
                    } else {
                        AppServices.pendingSink = SignInType.PRE_EXISTING_PERM_ACCOUNT
                        AppServices.getAccountStore().clearSignInData()
                    }
                    startFlow(AuthRequestType.SignIn)
                } else {
                    AppServices.getConfigDispatcher().logSignInResult("anonymous_upgrade", "provider", "recovery_required")
                    AppServices.getDispatcher().launchRecoveryIfReady()
                }
            }
        } else {
            AppServices.getUserStore().reset()
            if (AppServices.isNonAnonymousUserSignedIn()) {
                // For example, result code -1 with a response whose isNewUser() is true gives NEW.
                // A different code, or no response, gives UNKNOWN.
                val final = if (result.resultCode.toInt() != -1 || response == null) {
                    SignInKind.UNKNOWN
                } else {
                    if (response.isNewUser()) SignInKind.NEW else SignInKind.EXISTING
                }
                finishDirectSignIn(final)
            } else {
                // Without a real user, finishing waits for the resumed state, and any exception is
                // routed to onSignInFailed.
                getScope().launch {
                    try {
                        runWhenResumed {
                            finishDirectSignIn(if (response?.isNewUser() == true) SignInKind.NEW else SignInKind.EXISTING)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        onSignInFailed(e)
                    }
                }
            }
        }
    }

    fun finishDirectSignIn(kind: SignInKind) {
        val outcome = try {
            // The outcome is "success" only when a binding is created and validation passes. A
            // thrown exception also counts as "recovery_required", and the flow starts in every
            // case.
            if (AppServices.getAppVersionProvider().createBinding(kind) != null && AppServices.getDispatcher().markValidated(AppServices.getCurrentUserId())) {
                "success"
            } else {
                "recovery_required"
            }
        } catch (cause: Exception) {
            ErrorReporter2.recordUnexpected("HasFirebaseAuth.finishDirectSignIn", "sign_in_receipt_failed", cause, emptyMap<String, String>(), emptyMap<String, String>())
            "recovery_required"
        }
        AppServices.getConfigDispatcher().logSignInResult("local", "provider", outcome)
        AppServices.pendingSink = SignInType.DIRECT_LOCAL
        startFlow(AuthRequestType.SignIn)
    }

    fun onSignInFailed(e: Exception) {
        AppServices.getConfigDispatcher().logSignInResult("local", "handoff", "recovery_required")
        ErrorReporter2.recordUnexpected("HasFirebaseAuth.onSignInResult", "local_sign_in_recovery_failed", e, emptyMap<String, String>(), emptyMap<String, String>())
        // After a failure, the direct-local flow restarts only while the scope is still active.
        if (getScope().coroutineContext.job.isActive) {
            AppServices.pendingSink = SignInType.DIRECT_LOCAL
            startFlow(AuthRequestType.SignIn)
        }
    }

    companion object {
        fun handleSignInError(response: IdpResponse?, flow: String) {
            // A recovery or a real signed-in user takes precedence over the response. For example,
            // a null response with no recovery and no user logs "cancelled", and with a null
            // response no toast is shown.
            val reason = if (AppServices.getDispatcher().hasActiveRecovery() || AppServices.isNonAnonymousUserSignedIn()) {
                "recovery_required"
            } else if (response == null) {
                "cancelled"
            } else {
                "error"
            }
            AppServices.getConfigDispatcher().logSignInResult(flow, "provider", reason)
            if (response != null) {
                val error = response.error
                // Error code 1 shows only the no-internet toast without reporting. Any other
                // response reports its error, if present, and shows the generic sign-in error
                // toast.
                if (error?.errorCode == 1) {
                    Toasts.show(R.string.fui_no_internet)
                    return
                } else {
                    if (error != null) {
                        ErrorReporter2.recordUnexpected("HasFirebaseAuth.handleSignInError", "sign_in_failed", error, emptyMap<String, String>(), emptyMap<String, String>())
                    }
                    Toasts.show(R.string.error_sign_in)
                    return
                }
            }
        }
    }
}
