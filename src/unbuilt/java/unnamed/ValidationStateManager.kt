/*
 * Tracks which signed-in accounts must be re-checked against the server, and whether an account
 * recovery flow should be shown. Both are kept in SharedPreferences so they survive restarts.
 * Marking a user pending starts a reload of the Firebase user once an activity is attached and no
 * tracked operation is running; a successful reload removes the user from the pending set. Tracked
 * operations raise a counter that holds back new reloads and recovery launches, and dropping it to
 * zero retries both. Mutable state is guarded by the instance monitor, suspending waits happen
 * outside it, and notifyState reports the combined result through onValidationChanged.
 */
package unnamed

import android.app.Activity
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext

class ValidationStateManager(
    private val auth: FirebaseAuth,
    private val prefs: SharedPreferences,
    private val canLaunchFlow: () -> Boolean,
    private val onValidationChanged: (Boolean) -> Unit,
    private val launchRecovery: (Activity, String, String) -> Unit,
) {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * validateUser and cancelValidation bump this. isCurrentVersion compares a caller-supplied
     * value against it.
     */
    private var stateVersion = INITIAL_STATE.toLong()

    /**
     * clearRecoveryState resets this after a successful write, so it stays true only when that
     * commit failed.
     */
    private var recoveryConsumed = false
    /**
     * Set just before launchRecovery runs so that tryLaunchRecovery cannot launch twice.
     * completeRecovery and a successful clearRecoveryState reset it.
     */
    private var launchPending = false
    /**
     * isRecoveryActivity compares this by identity, so only this activity may complete, abandon or
     * resolve the recovery.
     */
    private var dialogActivity: WeakReference<Activity>? = null

    private var currentActivity: WeakReference<Activity>? = null
    /**
     * While this is above zero, no reload starts and no recovery launches.
     */
    private var pendingOperations = 0

    /**
     * Holds one entry per user with a reload queued or running. The entry's waiter is completed
     * whenever the entry is dropped, so callers suspended on it resume.
     */
    private val userStates = mutableMapOf<String, UserState>()
    /**
     * Edits go to this copy first and are committed separately.
     */
    private val pendingUserIds = prefs.getStringSet("pending_validation_user_ids", setOf())
        .orEmpty()
        .toMutableSet()
    /**
     * False when the last commit did not store the in-memory pending set; later writers retry
     * while it is false.
     */
    private var prefsSynced = true
    /**
     * Restored only when both keys are stored.
     */
    private var recoveryRequest =
        prefs.getString("invalidated_user_id", null)?.let { userId ->
            prefs.getString("recovery_request_id", null)?.let { requestId ->
                RecoveryRequest(userId, requestId)
            }
        }
    /**
     * True when a restored request meets an already signed-in user, which makes matchesRecovery
     * accept any account until it is cleared.
     */
    private var invalidatedUnvalidated =
        recoveryRequest?.let { auth.currentUser != null } == true
    /**
     * A restored request is already on disk, so persistRecovery can skip it.
     */
    private var recoveryPersisted = recoveryRequest != null

    // True while no tracked operation is running.
    val loadingState = MutableStateFlow(true)

    init {
        // Reports the restored state before the auth listener is registered.
        notifyState()

        val listener = AuthStateListenerHandler(this)
        auth.addAuthStateListener(listener)
    }

    /**
     * Starts at most one reload per user, for the signed-in user, if it has an entry or is pending
     * with no recovery request. While operations run or no activity is attached, the entry stays
     * waiting; endOperation and attachActivity call this again. If the pending set cannot be
     * stored first, the entry is dropped and its waiter released without a reload.
     */
    private fun checkPendingValidation() {
        val user = auth.currentUser ?: return
        val state = userStates[user.uid] ?: if (user.uid in pendingUserIds && recoveryRequest == null) {
            UserState().also { userStates[user.uid] = it }
        } else {
            return
        }

        if (state.task != null) return
        // The short-circuit tries the commit only while prefsSynced is false.
        prefsSynced = prefsSynced || prefs.edit().putStringSet("pending_validation_user_ids", pendingUserIds.toSet()).commit()
        if (!prefsSynced) {
            userStates.remove(user.uid)
            state.waiter.complete(Unit)
            return
        }

        if (pendingOperations > 0) return
        currentActivity?.get() ?: return

        // validateUser and cancelValidation bump stateVersion, so a reload that finishes after
        // either of them leaves the pending set untouched and only releases its waiter.
        val version = stateVersion
        // Reload the user to check the account against the server.
        val validationTask = user.reload()

        state.task = validationTask
        validationTask.addOnCompleteListener {
            synchronized(this) {
                // A sign-out or account switch during the reload makes the result irrelevant to
                // the current user.
                if (auth.currentUser === user) {
                    if (version == stateVersion) {
                        if (validationTask.isSuccessful) {
                            pendingUserIds.remove(user.uid)
                            // On a failed commit the user is put back so memory matches disk, and
                            // prefsSynced false makes the next writer retry.
                            if (!prefs.edit().putStringSet("pending_validation_user_ids", pendingUserIds.toSet()).commit()) {
                                pendingUserIds.add(user.uid)
                                prefsSynced = false
                            }
                            notifyState()
                        }

                        state.waiter.complete(Unit)
                        userStates.remove(user.uid)
                    } else {
                        state.waiter.complete(Unit)
                        // The two-argument remove spares a newer entry created for the same user
                        // meanwhile.
                        userStates.remove(user.uid, state)
                    }
                } else {
                    state.waiter.complete(Unit)
                    userStates.remove(user.uid, state)
                    // Restarts the check for whichever user is now signed in.
                    checkPendingValidation()
                }
            }
        }
    }

    /**
     * Acts only for the signed-in user. With isPending true, it adds and commits the user; either
     * way it ensures an entry. That entry makes checkPendingValidation reload the user even when
     * the user is not pending.
     */
    @Synchronized
    fun updateUserState(userId: String, isPending: Boolean) {
        val user = auth.currentUser ?: return
        if (user.uid != userId) return

        if (isPending) {
            val added = pendingUserIds.add(user.uid)
            if (added) {
                prefsSynced = false
            }

            // Runs before the commit, so the callback learns of the pending user even if storing
            // fails.
            notifyState()
            prefsSynced = prefsSynced
                || prefs.edit().putStringSet("pending_validation_user_ids", pendingUserIds.toSet()).commit()
        }

        userStates.computeIfAbsent(user.uid) { UserState() }
        checkPendingValidation()
    }

    suspend fun waitForReady() {
        loadingState.first { ready -> ready }
    }

    /**
     * Queues a reload if the user needs validation and has no entry, then waits for any entry.
     * Returns true only if the user is still signed in and no longer needs validation; a failed
     * reload leaves the user pending, so the result is false.
     */
    suspend fun isUserValidated(userId: String): Boolean {
        val state = synchronized(this) {
            if (userId !in userStates && needsValidation(userId)) {
                updateUserState(userId, false)
            }
            userStates[userId]
        }

        // Awaited outside the monitor so the reload's completion listener, which takes the same
        // lock, can run.
        state?.waiter?.await()

        synchronized(this) {
            val user = auth.currentUser
            return user?.uid == userId && !needsValidation(userId)
        }
    }

    /**
     * Snapshots under the lock and waits outside it. Entries whose reload has not started are not
     * waited on.
     */
    suspend fun awaitAllValidations() {
        val activeUsers = synchronized(this) {
            userStates.values.filter { it.task != null }
        }

        for (state in activeUsers) {
            state.waiter.await()
        }
    }

    /**
     * Each call must be matched by one endOperation.
     */
    @Synchronized
    fun beginOperation() {
        pendingOperations++
        loadingState.value = false
    }

    @Synchronized
    fun shouldShowRecovery(activity: Activity, userId: String, requestId: String): Boolean {
        // True only for the dialog activity of the matching request once that request is stored,
        // not consumed, and not blocked by an account signed in at restore time.
        return isRecoveryActivity(activity, userId, requestId) && recoveryPersisted &&
                !recoveryConsumed && !invalidatedUnvalidated
    }

    @Synchronized
    fun isCurrentVersion(version: Long): Boolean {
        return stateVersion == version && auth.currentUser == null && recoveryRequest == null
    }

    @Synchronized
    fun completeRecovery(userId: String, requestId: String, activity: AuthRequestHandlerActivity) {
        if (!isRecoveryActivity(activity, userId, requestId)) return
        dialogActivity = null
        launchPending = false
        if (currentActivity?.get() === activity) {
            currentActivity = null
        }
        tryLaunchRecovery()
    }

    /**
     * Removes the request's user and userId from the pending set, committing before memory
     * changes. Example: pending {a, b}, request for a and userId b leave an empty set, so the key
     * is removed. On a failed commit, only recoveryConsumed has changed.
     */
    private fun clearRecoveryState(userId: String?, consumeRecovery: Boolean): Boolean {
        if (consumeRecovery && recoveryRequest != null) {
            recoveryConsumed = true
        }

        val cleanupUsers = linkedSetOf<String>()
        listOf(recoveryRequest?.userId, userId).forEach { id ->
            if (id != null) cleanupUsers += id
        }

        val updatedUsers = pendingUserIds - cleanupUsers
        // Skips the write when nothing stored would change and memory is already in sync.
        if (recoveryRequest != null || updatedUsers != pendingUserIds || !prefsSynced) {
            val saved = prefs.edit()
                .remove("invalidated_user_id")
                .remove("recovery_request_id")
                .let {
                    if (updatedUsers.isEmpty()) {
                        it.remove("pending_validation_user_ids")
                    } else {
                        it.putStringSet("pending_validation_user_ids", updatedUsers)
                    }
                }
                .commit()

            if (!saved) return false
        }

        pendingUserIds.retainAll(updatedUsers)
        prefsSynced = true
        recoveryRequest = null
        invalidatedUnvalidated = false
        recoveryPersisted = false
        recoveryConsumed = false
        dialogActivity = null
        launchPending = false
        return true
    }

    @Synchronized
    fun abandonRecovery(activity: Activity, userId: String, requestId: String): Boolean {
        if (!isRecoveryActivity(activity, userId, requestId)) {
            return false
        }
        // Clears without marking the recovery consumed.
        val cleared = clearRecoveryState(null, false)
        notifyState()
        return cleared
    }

    @Synchronized
    fun validateUser(userId: String?): Boolean {
        if (userId == null || auth.currentUser?.uid != userId) {
            return false
        }

        stateVersion++
        userStates.entries.removeAll { entry ->
            (userId == null || auth.currentUser?.uid == userId).also {
                if (it) entry.value.waiter.complete(Unit)
            }
        }
        invalidatedUnvalidated = false

        val cleared = clearRecoveryState(userId, true)
        notifyState()
        return cleared
    }

    @Synchronized
    fun cancelValidation(userId: String): Boolean {
        if (auth.currentUser != null) return false
        stateVersion++
        val cleared = if (recoveryRequest?.userId == userId) {
            clearRecoveryState(userId, true)
        } else if (userId in pendingUserIds) {
            val updatedUsers = pendingUserIds - userId
            val saved = prefs.edit()
                .let {
                    if (updatedUsers.isEmpty()) {
                        it.remove("pending_validation_user_ids")
                    } else {
                        it.putStringSet("pending_validation_user_ids", updatedUsers)
                    }
                }
                .commit()

            if (saved) {
                pendingUserIds.remove(userId)
                prefsSynced = true
            }
            saved
        } else {
            true
        }

        notifyState()
        return cleared
    }

    @Synchronized
    fun endOperation() {
        if (pendingOperations == 0) return
        pendingOperations--

        if (pendingOperations == 0) {
            loadingState.value = true
            val currentId = auth.currentUser?.uid
            userStates.entries.removeAll { entry ->
                (currentId == null || entry.key != currentId).also {
                    if (it) entry.value.waiter.complete(Unit)
                }
            }

            // Recreates the entry for a still-pending current user, which also starts its reload.
            currentId
                ?.takeIf { it in pendingUserIds }
                ?.let { updateUserState(it, false) }

            checkPendingValidation()
            tryLaunchRecovery()
        }
    }

    @Synchronized
    fun hasPendingOperations(): Boolean = pendingOperations > 0

    @Synchronized
    fun isRecoveryPending(): Boolean = recoveryRequest?.let(::matchesRecovery) == true

    @Synchronized
    fun hasPendingValidations(): Boolean {
        return recoveryRequest == null && auth.currentUser == null && pendingUserIds.isNotEmpty()
    }

    /**
     * False only when an account other than the request's user is signed in and neither flag is
     * set; for example, a request for a with b signed in.
     */
    private fun matchesRecovery(request: RecoveryRequest): Boolean {
        return recoveryConsumed || invalidatedUnvalidated || auth.currentUser?.uid == null ||
                auth.currentUser?.uid == request.userId
    }

    private fun isRecoveryFor(userId: String, requestId: String): Boolean {
        return recoveryRequest?.let {
            it.userId == userId && it.requestId == requestId && matchesRecovery(it)
        } == true
    }

    @Synchronized
    fun needsValidation(userId: String): Boolean {
        return userId in pendingUserIds ||
                recoveryRequest?.let { matchesRecovery(it) || it.userId == userId } == true
    }

    /**
     * Passes true if a recovery applies, pending users wait while signed out, or the signed-in
     * user needs validation.
     */
    private fun notifyState() {
        val userId = auth.currentUser?.uid
        val needsRecovery = isRecoveryPending() || hasPendingValidations() ||
                userId?.let { needsValidation(it) } == true
        onValidationChanged(needsRecovery)
    }

    @Synchronized
    fun attachActivity(activity: Activity) {
        currentActivity = WeakReference(activity)
        checkPendingValidation()
        tryLaunchRecovery()
    }

    private fun isRecoveryActivity(activity: Activity, userId: String, requestId: String): Boolean {
        return dialogActivity?.get() === activity && isRecoveryFor(userId, requestId)
    }

    /**
     * Stores the request and the pending set in one commit, so success also syncs prefsSynced.
     */
    private fun persistRecovery(): Boolean {
        if (recoveryPersisted) return true
        val request = recoveryRequest ?: return true
        val saved = prefs.edit()
            .putString("invalidated_user_id", request.userId)
            .putString("recovery_request_id", request.requestId)
            .putStringSet("pending_validation_user_ids", pendingUserIds.toSet())
            .commit()
        recoveryPersisted = saved
        if (saved) prefsSynced = true
        return saved
    }

    /**
     * If an account was signed in at restore time, it marks that account pending and waits for its
     * reload. It then rechecks everything under the lock, since the activity or request may have
     * changed while suspended. It returns CLEAR_ONLY for a consumed request and CLEAN_UP once the
     * request is stored; otherwise it throws IOException.
     */
    @Throws(IOException::class)
    suspend fun resolveRecovery(
        userId: String,
        requestId: String,
        activity: AuthRequestHandlerActivity,
    ): ResolveResult {
        if (!isRecoveryActivity(activity, userId, requestId)) return ResolveResult.OBSOLETE

        val currentId = synchronized(this) {
            auth.currentUser?.uid.takeIf { invalidatedUnvalidated }
        }
        if (currentId != null) {
            updateUserState(currentId, true)
            isUserValidated(currentId)
        }

        return synchronized(this) {
            when {
                !isRecoveryActivity(activity, userId, requestId) -> ResolveResult.OBSOLETE
                invalidatedUnvalidated && auth.currentUser != null -> throw IOException("Account validation is unavailable")
                else -> {
                    if (auth.currentUser == null) {
                        invalidatedUnvalidated = false
                    }
                    when {
                        recoveryConsumed -> ResolveResult.CLEAR_ONLY
                        persistRecovery() -> ResolveResult.CLEAN_UP
                        else -> throw IOException("Could not persist account recovery")
                    }
                }
            }
        }
    }

    @Synchronized
    fun resetPendingIfCurrent(version: Long): Boolean {
        if (!isCurrentVersion(version)) return false
        val saved = prefs.edit().remove("pending_validation_user_ids").commit()
        if (!saved) return false
        pendingUserIds.clear()
        prefsSynced = true
        notifyState()
        return true
    }

    @Synchronized
    fun tryLaunchRecovery() {
        val request = recoveryRequest ?: return

        if (!matchesRecovery(request) || launchPending ||
            !canLaunchFlow() || pendingOperations > 0
        ) return

        val activity = currentActivity?.get() ?: return

        if (activity.isFinishing || activity.isDestroyed) return
        launchPending = true

        launchRecovery(activity, request.userId, request.requestId)
    }

    /**
     * Raising the counter first stops new reloads from starting, so awaitAllValidations waits only
     * for running ones. The operation ends exactly once: when the task completes, or in finally if
     * waiting, cancellation or block throws first.
     */
    suspend fun <T> runWithOperationTracking(
        block: () -> Task<T>,
    ): Task<T> {
        beginOperation()
        var safetyCheckPassed = false
        try {
            awaitAllValidations()
            coroutineContext.ensureActive()

            val task = block()

            safetyCheckPassed = true
            task.addOnCompleteListener {
                endOperation()
            }
            return task
        } finally {
            if (!safetyCheckPassed) {
                endOperation()
            }
        }
    }
}
