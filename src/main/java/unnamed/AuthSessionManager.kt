package unnamed

import com.google.firebase.auth.FirebaseAuth
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import mivirio.cvbuilder.AppServices

class AuthSessionManager(
    @JvmField val auth: FirebaseAuth,
    @JvmField val prefs: SharedPreferencesWrapper,
    private val sessionStore: SignInStateStore,
    private val onPrepare: suspend () -> Boolean?,
    private val onSignedIn: suspend () -> Boolean,
    private val onVerify: suspend (String) -> Boolean,
    private val isDisabled: () -> Boolean,
    private val onComplete: suspend (String) -> Boolean,
    private val isEnabled: () -> Boolean,
) {
    /**
    Opens an account-recovery operation on first use, then marks the job running
     */
    suspend fun trackEvent() {
        if (!initialized) {
            AppServices.getDispatcher().beginOperation()
            initialized = true
        }
        jobRunning = true
    }

    /**
    Resets variables [currentJob] and [jobRunning] to their default states
    and ends the account-recovery operation if one was opened
     */
    @Synchronized
    fun reset() {
        currentJob = null
        jobRunning = false
        if (initialized) {
            initialized = false
            AppServices.getDispatcher().endOperation()
        }
    }

    /**
    Checks if the current user has the given [userId]
    @return true if [isDisabled] returns false, the current user has the given [userId]
    and its r() flag is set
     */
    fun isCurrentUser(userId: String): Boolean {
        return !isDisabled() && auth.currentUser?.let {
            it.uid == userId && it.isAnonymous
        } == true
    }

    /**
    Waits up to 15 seconds for the verification tied to [currentJob]
    Returns false if another job is still active, on timeout or on failure,
    and then reports the current user to [sessionStore]
    Rethrows a [CancellationException] if the call was cancelled
     */
    suspend fun awaitVerification(currentJob: Job): Boolean {
        synchronized(this) {
            // Only one verification runs at a time; a second caller returns false without taking
            // over or clearing the active job.
            if (this.currentJob?.isActive == true) return false
            this.currentJob = currentJob
        }

        var jobComplete = false
        try {
            // A timeout yields null, so "== true" counts it as not complete.
            jobComplete = withTimeoutOrNull(15000L) { performSignIn() } == true
            return jobComplete
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return false
        } finally {
            if(!jobComplete) {
                synchronized(this) {
                    // Identity check so a call whose job was replaced reports and clears nothing
                    // belonging to the newer job.
                    if (this.currentJob === currentJob) {
                        sessionStore.handleSignInResult(
                            auth.currentUser?.uid,
                            auth.currentUser?.let { !it.isAnonymous } == true
                        )
                        this.currentJob = null
                    }
                }
            }
        }
    }

    /**
    Runs the sign-in steps for the current user and, when they succeed,
    stores a pending sign-in record in [sessionStore]
    @return true if every step succeeded and the user is still current
     */
    suspend fun performSignIn(): Boolean {
        if (isDisabled()) return false
        if (auth.currentUser?.let { !it.isAnonymous } == true) return false
        val user = auth.currentUser
        if (user == null || !user.isAnonymous) return false

        val userId = user.uid

        val pendingDelete = prefs.isPendingUser(userId, false)
        val prepared = onPrepare()

        // Re-checked after each suspending step, since isCurrentUser can turn false while
        // suspended.
        if (!isCurrentUser(userId)) return false

        when (prepared) {
            true -> Unit
            // A false result proceeds only for a pending user, and only if both follow-up steps
            // succeed.
            false -> {
                if (!pendingDelete) return false
                if (!onComplete(userId)) return false
                if (!isCurrentUser(userId)) return false
                if (!onSignedIn()) return false
            }
            null -> return false
        }

        if (!isCurrentUser(userId)) return false

        // commit writes synchronously, so the pending entry is gone before onVerify runs.
        if (pendingDelete) {
            val prefsEditor = prefs.sharedPreferences.edit()
            prefsEditor.remove("pending_user_id")
            prefsEditor.commit()
        }

        if (!onVerify(userId)) return false

        val stillCurrent = isCurrentUser(userId)
        if (!stillCurrent) return false

        // Creates a pending sign-in record for the user unless one already exists
        synchronized(sessionStore) {
            require(userId.isNotEmpty())
            if (sessionStore.readSignInState()?.takeIf { it.userId == userId } == null) {
                val requestId = UUID.randomUUID().toString()
                // The preparing flag is consumed here: copied into created_for_sign_in and then
                // removed.
                val createdForSignIn = sessionStore.prefs.getBoolean("preparing_sign_in", false)
                val editor = sessionStore.prefs.edit()
                editor.putString("user_id", userId)
                editor.putString("request_id", requestId)
                editor.putBoolean("awaiting_sign_in_result", true)
                editor.putBoolean("created_for_sign_in", createdForSignIn)
                editor.remove("preparing_sign_in")
                editor.commit()
            }
        }
        return true
    }

    @JvmField var initialized: Boolean = false
    @JvmField var jobRunning: Boolean = false
    @JvmField var currentJob: Job? = null

    companion object {
        const val MAX_RETRIES: Int = 0
    }
}
