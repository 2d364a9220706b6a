/*
 * Coordinates replacing an anonymous Firebase user with a credential-based account for one sign-in
 * request, keeping the progress in SharedPreferences so it can be restored after a restart.
 * bindRequest records the request and a weakly held callback, verifyHandoff deletes the anonymous
 * user, startCredentialHandoff persists the handoff phase and signs in with the credential, and
 * acknowledgeUser stores the resulting uid. Most methods lock on the instance and first check that
 * the caller's request and callback still match before touching the shared tasks and flags.
 * clearState resets all of it.
 */
package unnamed

import android.app.Activity
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await
import mivirio.cvbuilder.AppServices

class CredentialHandoffManager(
    private val auth: FirebaseAuth,
    private val prefs: SharedPreferences,
    private val resolver: SignInStateStore,
    futures: () -> Any?,
    private val launcher: (Activity, SignInState) -> Unit,
) {
    /**
     * Deletion task for the anonymous user, shared so that concurrent verifyHandoff calls await
     * one task; it is reset to null only when that same task fails.
     */
    private var signInTask: Task<*>? = null
    /**
     * Credential sign-in task, created once by startCredentialHandoff and later awaited by
     * resolveUserId.
     */
    private var fallbackTask: Task<*>? = null
    /**
     * Restored in init from the saved ids, so after a restart a request can be matched again even
     * though no callback is bound yet.
     */
    private var pendingRequest: SignInState? = null
    @JvmField var callbackRef: WeakReference<Any>? = null
    @JvmField var activityRef: WeakReference<Activity>? = null
    /**
     * Makes relaunchActivity launch at most once until onActivityDestroyed resets it.
     */
    @JvmField var handlerInvoked = false
    /**
     * Mirrors KEY_PHASE; once true, isUserValid expects a non-anonymous account instead of the
     * original anonymous one.
     */
    private var handoffInProgress = false
    private var acknowledgedUserId: String? = null

    init {
        val savedUid = prefs.getString(KEY_USER_ID, null)
        // The request id is read only when a user id exists, and a pending request is rebuilt only
        // when both are present.
        val savedRid = if (savedUid != null) prefs.getString(KEY_REQUEST_ID, null) else null
        if (savedUid != null && savedRid != null) {
            pendingRequest = SignInState(savedUid, savedRid, false, false)
        }
        handoffInProgress = prefs.getString(KEY_PHASE, null) == PHASE_HANDOFF
        acknowledgedUserId = prefs.getString(KEY_ACK_USER_ID, null)
    }

    @Synchronized
    fun isPendingRequest(request: SignInState): Boolean = matchesRequest(request)
    @Synchronized
    fun getAcknowledgedUserIdFor(request: SignInState): String? {
        val id = acknowledgedUserId
        // Gives null for any request other than the pending one, even when an id has been
        // acknowledged.
        return if (!matchesRequest(request)) null else id
    }

    @Synchronized
    fun acknowledgeUser(request: SignInState, sd: Any, userId: String): Boolean {
        // Acknowledging is only allowed after the handoff phase has started and while the current
        // user still passes isUserValid.
        if (!isCallbackFor(request, sd) || !handoffInProgress || !isUserValid(request)) return false
        val acknowledged = acknowledgedUserId
        // Repeat calls are idempotent: the same id returns true again, and a different id returns
        // false without overwriting.
        if (acknowledged != null) return acknowledged == userId

        val currentUserId = getCurrentUserId()
        if (currentUserId != userId) return false

        // Writes to prefs before memory, so a failed commit leaves both unchanged.
        if (!prefs.edit().putString(KEY_ACK_USER_ID, userId).commit()) return false
        acknowledgedUserId = userId
        return true
    }

    /**
     * Returns true once the anonymous user is gone, which is what startCredentialHandoff needs
     * before it signs in.
     */
    suspend fun verifyHandoff(request: SignInState, sd: Any): Boolean {
        val existing = synchronized(this) {
            if (!isCallbackFor(request, sd) || !isUserValid(request)) return false
            // In the handoff phase the deletion has already happened, so nothing more is awaited.
            if (handoffInProgress) return true
            signInTask
        }
        val task = existing ?: runWithTask {
            synchronized(this) {
                // Rechecked under the lock so that two callers never start two deletions;
                // checkNotNull throws when no user is signed in.
                signInTask ?: checkNotNull(auth.currentUser).delete().also { signInTask = it }
            }
        }
        try {
            task.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            synchronized(this) {
                // A failed delete still counts as done when no user remains signed in.
                if (task.isComplete && isCallbackFor(request, sd) && auth.currentUser == null) return true
                // Dropping the failed task lets a later call start a new deletion; the identity
                // check keeps a newer task in place.
                if (task.isComplete && !task.isSuccessful && signInTask === task) {
                    signInTask = null
                }
            }
            throw e
        }
        return synchronized(this) {
            isCallbackFor(request, sd) && auth.currentUser == null
        }
    }

    suspend fun resolveUserId(request: SignInState, sd: Any): String? {
        val task = synchronized(this) {
            if (!isCallbackFor(request, sd) || !handoffInProgress || !isUserValid(request)) return null
            val acknowledged = acknowledgedUserId
            if (acknowledged != null) return acknowledged
            // Without a credential sign-in task, the current non-anonymous uid is returned
            // directly.
            fallbackTask ?: return getCurrentUserId()
        }
        val uid = try {
            (task.await() as AuthResult).user?.uid
        } catch (e: CancellationException) {
            // Cancellation of the task itself yields null, while cancellation of the calling
            // coroutine is rethrown.
            if (task.isCanceled) null else throw e
        } catch (_: Exception) {
            null
        }
        synchronized(this) {
            // Rechecked after the await, because the request, callback or signed-in user may have
            // changed meanwhile.
            if (uid == null || !isCallbackFor(request, sd) || !isUserValid(request) || getCurrentUserId() != uid) return null
            return uid
        }
    }

    /**
     * Anonymous and absent users both give null.
     */
    fun getCurrentUserId(): String? = auth.currentUser?.takeIf { !it.isAnonymous }?.uid

    fun bindRequest(request: SignInState, sd: SignInDelegate): Boolean {
        synchronized(this) {
            checkPendingRequest()
            // Fails while another request is pending, when the request is not waiting for a
            // sign-in result, or when the resolver's record for this user is a different state.
            if (pendingRequest != null || !request.awaitingSignInResult || resolver.getCreatedForSignIn(request.userId) != request) return false
            val current = auth.currentUser ?: return false
            if (current.uid != request.userId || !current.isAnonymous) return false
            // Both ids are persisted before the in-memory fields change, so a failed commit binds
            // nothing.
            if (!prefs.edit().putString(KEY_USER_ID, request.userId).putString(KEY_REQUEST_ID, request.requestId).commit()) return false
            pendingRequest = request
            callbackRef = WeakReference(sd)
            return true
        }
    }

    @Synchronized
    fun isHandoffValid(request: SignInState, sd: Any): Boolean =
        isCallbackFor(request, sd) && isUserValid(request)

    fun clearState(): Boolean {
        // Clears prefs first; if the commit fails, the in-memory state is kept. activityRef is
        // left untouched.
        if (!prefs.edit().remove(KEY_USER_ID).remove(KEY_REQUEST_ID).remove(KEY_PHASE).remove(KEY_ACK_USER_ID).commit()) {
            return false
        }
        pendingRequest = null
        signInTask = null
        fallbackTask = null
        handoffInProgress = false
        acknowledgedUserId = null
        callbackRef = null
        handlerInvoked = false
        return true
    }

    fun clearStateIfMatches(request: SignInState, sd: Any): Boolean {
        synchronized(this) {
            if (!isCallbackFor(request, sd)) return false
            return clearState()
        }
    }

    fun checkPendingRequest(): Boolean {
        synchronized(this) {
            // Returns true only while a pending request exists and its user is still valid; an
            // invalid request is cleared only when no callback is attached.
            val current = pendingRequest ?: return false
            if (isUserValid(current)) return true
            if (callbackRef?.get() == null) clearState()
            return false
        }
    }

    // Before the handoff the signed-in user must be the requesting one; afterwards it must be
    // a non-anonymous account matching the acknowledged id, if any.
    fun isUserValid(request: SignInState): Boolean {
        val current = auth.currentUser
        // No signed-in user is accepted, which covers the gap between deleting the anonymous user
        // and the credential sign-in.
        if (current == null) return true
        return if (handoffInProgress) {
            !current.isAnonymous && (acknowledgedUserId == null || current.uid == acknowledgedUserId)
        } else {
            current.uid == request.userId && current.isAnonymous
        }
    }

    private fun matchesRequest(request: SignInState): Boolean {
        val current = pendingRequest
        return current != null && current.userId == request.userId && current.requestId == request.requestId
    }

    /**
     * The callback is compared by identity, so an equal but different object does not match.
     */
    private fun isCallbackFor(request: SignInState, sd: Any): Boolean =
        matchesRequest(request) && callbackRef?.get() === sd

    fun relaunchActivity() {
        val request = pendingRequest ?: return
        // Launches only for a still-valid request when no callback is bound and no launch has
        // happened yet.
        if (!isUserValid(request) || callbackRef?.get() != null || handlerInvoked) return
        val activity = activityRef?.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        handlerInvoked = true
        launcher.invoke(activity, request)
    }

    @Synchronized
    fun onActivityDestroyed(request: SignInState, sd: Any, keepActivity: Boolean) {
        if (!isCallbackFor(request, sd)) return
        callbackRef = null
        handlerInvoked = false
        // Unless keepActivity is set, the activity reference is dropped when it is the same object
        // as the callback.
        if (!keepActivity && activityRef?.get() === sd) activityRef = null
        relaunchActivity()
    }

    @Throws(IOException::class)
    suspend fun startCredentialHandoff(
        request: SignInState,
        sd: SignInDelegate,
        cb: AuthCredential,
    ): String? {
        synchronized(this) {
            if (!isCallbackFor(request, sd) || !isUserValid(request)) return null
            if (!handoffInProgress) {
                // The anonymous user must already have been deleted, and no deletion may still be
                // running.
                if (auth.currentUser != null) return null
                val currentTask = signInTask
                if (currentTask != null && !currentTask.isComplete) return null
                // The phase is persisted before signing in, so a restart comes back in handoff
                // mode and applies the handoff rules of isUserValid.
                if (!prefs.edit().putString(KEY_PHASE, PHASE_HANDOFF).commit()) {
                    throw IOException("Could not persist credential handoff")
                }
                handoffInProgress = true
            }
        }
        runWithTask {
            synchronized(this) {
                // Reuses an existing sign-in task, so a retry never signs in twice.
                fallbackTask ?: auth.signInWithCredential(cb).also { fallbackTask = it }
            }
        }
        return resolveUserId(request, sd)
    }

    // Lets the app-wide operation wrapper create the task.
    @Suppress("UNCHECKED_CAST")
    private suspend fun runWithTask(block: () -> Task<*>): Task<*> =
        AppServices.getDispatcher().withOperation { block() as Task<Any?> }

    companion object {
        const val INITIAL_STATE = 0
        private const val KEY_USER_ID = "user_id"
        private const val KEY_REQUEST_ID = "request_id"
        private const val KEY_PHASE = "phase"
        private const val KEY_ACK_USER_ID = "acknowledged_user_id"
        private const val PHASE_HANDOFF = "credential_handoff"
    }
}
