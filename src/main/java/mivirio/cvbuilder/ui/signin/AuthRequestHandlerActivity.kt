/*
 * Carries out one account request per screen, then either opens the launcher or finishes. onCreate
 * and resumeAuth both start handleAuthRequest in lifecycleScope. The handlers below read their
 * inputs from intent extras that the companion's builders write, so a key renamed on one side must
 * be renamed on the other. A request that needs the user sets pending and waits: chooseCv asks for
 * the CV choice and runs the request again, and the recovery sign-in's result goes through
 * authResultLauncher to completeSignIn.
 */
package mivirio.cvbuilder.ui.signin

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.firebase.ui.auth.AuthUI
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.launcher.LauncherActivity
import unnamed.AuthRequestType
import unnamed.CvChoice
import unnamed.CvFirestoreRepository
import unnamed.ErrorReporter2
import unnamed.RecoveryResolution
import unnamed.ResumeContentRepository
import unnamed.SignInState
import unnamed.SignInAborted
import unnamed.SignInChoiceResult
import unnamed.SignInPending
import unnamed.SignInCompleted
import unnamed.SignInType
import unnamed.handleAuthRequest
import unnamed.recoverSession

/**
 * Carries out the auth request its intent names: AUTH_REQUEST_HANDLER_ACTIVITY_TYPE_KEY holds an
 * AuthRequestType ordinal, SIGN_IN_TYPE_KEY a SignInType name, and a local sign-in or an account
 * creation request may ride along. The steps are in handleAuthRequest.
 */
class AuthRequestHandlerActivity : AppCompatActivity() {

    /**
     * A missing type extra reads ordinal 0, the first AuthRequestType. preparedGuestIntent writes
     * no type, so its screen gets that entry. An ordinal past the last entry throws.
     */
    val activityType: AuthRequestType
        get() = AuthRequestType.entries[intent.getIntExtra(TYPE_KEY, 0)]

    /** The account creation request putAccountCreationRequest attached, or null. */
    fun getAccountCreationRequest(): SignInState? {
        // Both ids are required, or the result is null, and the two flags default to false.
        // putAccountCreationRequest writes the same four keys, so a SignInState survives the trip
        // through the intent.
        val userId = intent.getStringExtra(CREATION_USER_ID_KEY) ?: return null
        val requestId = intent.getStringExtra(CREATION_REQUEST_ID_KEY) ?: return null
        return SignInState(
            userId,
            requestId,
            intent.getBooleanExtra(CREATION_AWAITING_KEY, false),
            intent.getBooleanExtra(CREATION_CREATED_KEY, false),
        )
    }

    /** FirebaseUI's sign-in screen (recoverSession); its result completes the recovery. */
    val authResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The launcher is registered in a property initializer, before the activity starts, as the
        // result API requires. Every result, including a cancelled one, goes to completeSignIn.
        completeSignIn(it)
    }

    /** Set when the request stopped and waits for the user. */
    @JvmField var pending = false

    /**
     * In the code here, pending is cleared only by resumeAuth and is set by chooseCv and by a
     * failed local sign-in.
     */
    fun setPending(value: Boolean) {
        pending = value
    }

    /** Signing out or deleting clears the local CV photo caches under the request's loading indicator. */
    private val photoCaches = ResumeContentRepository(object : ResumeContentRepository.ResetCallback {
        override fun onResetStarted() = AppServices.fetchRequestConfig.setLoading(true)
        override fun onResetFinished() = AppServices.fetchRequestConfig.setLoading(false)
    })

    fun getAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(this)

    fun getCvRepository(): CvFirestoreRepository = AppServices.getRecordStore()

    /** The screen is going away, so the request's steps no longer apply. */
    fun isSessionStale(): Boolean = isFinishing || isDestroyed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts on every onCreate, including a recreation; savedInstanceState is not
        // consulted.
        lifecycleScope.launch { handleAuthRequest() }
    }

    /** Runs the request again (the retry action). */
    fun resumeAuth() {
        // pending is cleared before the run, so a request that stops again can set it afresh.
        pending = false
        lifecycleScope.launch { handleAuthRequest() }
    }

    /**
     * The pending local sign-in the intent names moves the locally saved CV into the account. Once
     * it completed or was aborted the launcher opens; a request waiting for the CV choice asks for
     * it (chooseCv); one that failed leaves this screen pending.
     */
    suspend fun handleLocalSignIn() {
        // localSignInIntent stores the token store's current id here, so with no current token
        // this is null.
        val requestId = intent.getStringExtra("LOCAL_SIGN_IN_REQUEST_ID")
        val result = try {
            // With no request id, the sign-in counts as aborted and the launcher opens without
            // resolveSignIn being called.
            if (requestId == null) SignInAborted else AppServices.getAppVersionProvider().resolveSignIn(requestId)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it reaches the coroutine rather than being reported
            // as a failure.
            throw e
        } catch (e: Exception) {
            ErrorReporter2.recordUnexpectedWithDefaults("AuthRequestHandlerActivity.handleLocalSignIn", "resolve_sign_in_failed", e, null, 24)
            // A reported failure yields null, which matches none of the results below, so the
            // screen is left pending.
            null
        }
        // The loading indicator is cleared on every path that gets here, success or failure,
        // before any navigation.
        AppServices.fetchRequestConfig.setLoading(false)
        // requestId cannot be null here: a choice result only comes from resolveSignIn, which runs
        // only when there is an id.
        if (result is SignInChoiceResult) return chooseCv(requestId!!, result)
        if (result === SignInCompleted || result === SignInAborted || result === SignInPending) openLauncher(this) else setPending(true)
    }

    /**
     * The CV choice the sign-in waits for: with no account CV the local CV is kept; otherwise the
     * user keeps this device's CV or the account's. The choice is stored and the request runs again.
     */
    fun chooseCv(requestId: String, result: SignInChoiceResult) {
        // pending is set before any dialog, so the screen counts as waiting while the user
        // decides.
        setPending(true)
        // The choice is saved only when a user is signed in, but the request runs again either
        // way.
        val keep = { choice: CvChoice ->
            AppServices.getCurrentUserId()?.let { AppServices.getTokenStore().saveChoice(requestId, it, choice) }
            resumeAuth()
        }
        // Worked case: with no account CV there is no dialog; LOCAL is stored and resumeAuth runs
        // at once.
        if (!result.hasAccountCv) return keep(CvChoice.LOCAL)
        // The dialog cannot be cancelled, so the request goes on only through one of its two
        // buttons: positive keeps this device's CV, negative keeps the account's.
        AlertDialog.Builder(this)
            .setTitle(R.string.sign_in_cv_choice_title)
            .setMessage(R.string.sign_in_cv_choice_message)
            .setPositiveButton(R.string.sign_in_cv_choice_local) { _, _ -> keep(CvChoice.LOCAL) }
            .setNegativeButton(R.string.sign_in_cv_choice_account) { _, _ -> keep(CvChoice.ACCOUNT) }
            .setCancelable(false)
            .show()
    }

    /** The guest account prepared for deletion is deleted while it is still the signed-in guest. */
    suspend fun handlePreparedGuestDeletion() {
        // Without both prepared ids there is nothing to delete, and the launcher opens.
        val userId = intent.getStringExtra("PREPARED_GUEST_USER_ID_KEY") ?: return openLauncher(this)
        val requestId = intent.getStringExtra("PREPARED_GUEST_REQUEST_ID_KEY") ?: return openLauncher(this)
        val request = SignInState(userId, requestId, false, false)
        val user = FirebaseAuth.getInstance().currentUser
        // Only an anonymous current user with the same uid is deleted, so an account signed in
        // meanwhile is left alone. A failed delete throws out of await and skips the steps below.
        if (user != null && user.isAnonymous && user.uid == userId) user.delete().await()
        // The collection store's state is cleared only while its pending request is this one, so a
        // newer request is left untouched.
        if (AppServices.getCollectionStore().isPendingRequest(request)) AppServices.getCollectionStore().clearState()
        openLauncher(this)
    }

    /**
     * After a sign-in: an invalidated user's recovery is resolved (signing in again when its data
     * is to be cleaned up); otherwise the guest's account creation request is done with.
     */
    suspend fun cleanupGuest() {
        val userId = intent.getStringExtra("INVALIDATED_USER_ID_KEY")
        // Recovery comes first: with an invalidated user id, the guest cleanup below never runs,
        // because every branch ends at the return after the when.
        if (userId != null) {
            val requestId = intent.getStringExtra("INVALIDATED_REQUEST_ID_KEY")
            when (AppServices.getDispatcher().resolveRecovery(userId, requestId, this)) {
                // An obsolete recovery just closes this screen, without opening the launcher.
                RecoveryResolution.OBSOLETE -> finish()
                RecoveryResolution.CLEAR_ONLY -> {
                    AppServices.getDispatcher().completeRecoveryIfMatch(this, userId, requestId)
                    openLauncher(this)
                }
                RecoveryResolution.CLEAN_UP -> {
                    getCvRepository().invalidateCache()
                    recoverSession()
                }
            }
            return
        }
        // The stored account creation request is cleared only if it matches the one this intent
        // carries; with none attached, nothing is cleared.
        getAccountCreationRequest()?.let { AppServices.getAccountStore().clearIfMatches(it) }
        AppServices.pendingSink = null
        openLauncher(this)
    }

    /** The recovery sign-in came back: done on success, the recovery waits again otherwise. */
    fun completeSignIn(result: ActivityResult?) {
        // The user store is reset for every result, before the intent is checked, so even a screen
        // with no recovery ids resets it.
        AppServices.getUserStore().reset()
        val userId = intent.getStringExtra("INVALIDATED_USER_ID_KEY") ?: return finish()
        val requestId = intent.getStringExtra("INVALIDATED_REQUEST_ID_KEY")
        // A null result has a null resultCode, which is not RESULT_OK, so it is handled like a
        // cancel: the recovery is marked cancelled and the screen finishes.
        if (result?.resultCode == RESULT_OK) {
            AppServices.getDispatcher().completeRecoveryIfMatch(this, userId, requestId)
            openLauncher(this)
        } else {
            AppServices.getDispatcher().onRecoveryCancelled(userId, requestId, this)
            finish()
        }
    }

    suspend fun handleSignOut() {
        // Each step waits for the one before it. A failed sign-out throws from await, so the
        // sign-in data and photo caches are not touched and the launcher is not opened.
        AuthUI.getInstance().signOut(this).await()
        AppServices.getAccountStore().clearSignInData()
        // isSessionStale is passed as a lambda, so it is evaluated whenever the cache deletion
        // calls it, not once here.
        photoCaches.deleteAllLocalCvPhotoCaches { !isSessionStale() }
        openLauncher(this)
    }

    /** Deletes the signed-in account (with DELETE_SIGNED_OUT_DATA_KEY there is none: only local data goes). */
    suspend fun finalizeUserDeletion() {
        // The account is deleted while still signed in, before handleSignOut, because there is no
        // current user after sign-out. With no current user, the delete is skipped.
        if (!intent.getBooleanExtra("DELETE_SIGNED_OUT_DATA_KEY", false)) {
            FirebaseAuth.getInstance().currentUser?.delete()?.await()
        }
        handleSignOut()
    }

    companion object {
        /**
         * These are the keys shared by several members. The other keys appear as literals both in
         * the intent builders and in the handlers that read them, so both sides must change
         * together.
         */
        private const val TYPE_KEY = "AUTH_REQUEST_HANDLER_ACTIVITY_TYPE_KEY"
        private const val CREATION_USER_ID_KEY = "ACCOUNT_CREATION_USER_ID_KEY"
        private const val CREATION_REQUEST_ID_KEY = "ACCOUNT_CREATION_REQUEST_ID_KEY"
        private const val CREATION_AWAITING_KEY = "ACCOUNT_CREATION_AWAITING_KEY"
        private const val CREATION_CREATED_KEY = "ACCOUNT_CREATION_CREATED_KEY"

        /** A sign-in request that takes over the pending local sign-in. */
        fun localSignInIntent(activity: Activity): Intent =
            Intent(activity, AuthRequestHandlerActivity::class.java)
                .putExtra(TYPE_KEY, AuthRequestType.SignIn.ordinal)
                .putExtra("SIGN_IN_TYPE_KEY", SignInType.DIRECT_LOCAL.name)
                .putExtra("LOCAL_SIGN_IN_REQUEST_ID", AppServices.getTokenStore().current()?.id)

        /** AccountRecoveryManager's recovery screen for an invalidated user. */
        fun recoveryIntent(activity: Activity, userId: String, requestId: String): Intent =
            Intent(activity, AuthRequestHandlerActivity::class.java)
                .putExtra(TYPE_KEY, AuthRequestType.SignIn.ordinal)
                .putExtra("INVALIDATED_USER_ID_KEY", userId)
                .putExtra("INVALIDATED_REQUEST_ID_KEY", requestId)

        /** CredentialHandoffManager's screen for the guest account prepared for deletion. */
        fun preparedGuestIntent(activity: Activity, request: SignInState): Intent =
            Intent(activity, AuthRequestHandlerActivity::class.java)
                .putExtra("PREPARED_GUEST_USER_ID_KEY", request.userId)
                .putExtra("PREPARED_GUEST_REQUEST_ID_KEY", request.requestId)

        /**
         * The four keys match getAccountCreationRequest; the caller adds them to an intent it has
         * already built.
         */
        fun putAccountCreationRequest(intent: Intent, request: SignInState) {
            intent.putExtra(CREATION_USER_ID_KEY, request.userId)
            intent.putExtra(CREATION_REQUEST_ID_KEY, request.requestId)
            intent.putExtra(CREATION_AWAITING_KEY, request.awaitingSignInResult)
            intent.putExtra(CREATION_CREATED_KEY, request.createdForSignIn)
        }

        fun openLauncher(activity: Activity) {
            // The launcher is started first and this screen is finished after, so the launcher
            // takes this screen's place on top of the stack.
            activity.startActivity(Intent(activity, LauncherActivity::class.java))
            activity.finish()
        }
    }
}
