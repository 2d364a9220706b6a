/*
 * Tracks which Firebase users still need their account reloaded and holds at most one recovery
 * request (a user id plus a request id), keeping both in SharedPreferences so they survive a
 * restart. requestValidation reloads the signed-in user; when the reload succeeds and stateVersion
 * has not moved meanwhile, that user leaves the pending set. beginOperation and endOperation, or
 * withOperation, bracket auth work: while any operation is open, reloads and recovery launches are
 * held back, and the last endOperation retries both. State changes end in notifyState, which
 * reports to the host whether recovery or validation is still outstanding.
 */
package unnamed

import android.app.Activity
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity

/**
 * isForeground gates launching the recovery UI, and launchRecoveryUi receives the host activity,
 * the user id and the request id.
 */
class AccountRecoveryManager(
    private val auth: FirebaseAuth,
    private val prefs: SharedPreferences,
    private val isForeground: () -> Boolean,
    private val onStateChanged: (Boolean) -> Unit,
    private val launchRecoveryUi: (Activity, String, String) -> Unit,
) {
    /**
     * One entry per uid; an entry whose task is null is queued but not started, and waiters await
     * its completion.
     */
    private val validationStates = mutableMapOf<String, TaskCompleter>()
    /**
     * In-memory copy of the stored pending set; prefsSynced is false while the two differ.
     */
    private val pendingUserIds = prefs.getStringSet("pending_validation_user_ids", emptySet())
        .orEmpty()
        .toMutableSet()

    /**
     * True while no operation is open; waitForLoaded suspends until it is true again.
     */
    private val loadingState = MutableStateFlow(true)
    /**
     * Set at startup when a stored recovery is restored while a user is signed in; it makes
     * isRecoveryAllowed true for any user and blocks canLaunchRecovery.
     */
    private var validationRequired = false
    /**
     * clearRecoveryState sets this and then resets it, so it stays true only when that method's
     * commit fails.
     */
    private var validationSkipped = false
    private var recoveryLaunched = false
    /**
     * Compared by identity in isActiveRecoveryFor, so recovery calls match only the activity
     * stored here; it is cleared on cancel and when recovery state is cleared.
     */
    var launchedActivity: WeakReference<Activity>? = null
    private var prefsSynced = true
    /**
     * Restored only when both keys are stored; one key alone yields no recovery.
     */
    private var invalidatedState: CacheToken? =
        prefs.getString("invalidated_user_id", null)?.let { uid ->
            prefs.getString("recovery_request_id", null)?.let { CacheToken(uid, it) }
        }
    private var recoveryPersisted = invalidatedState != null
    /**
     * Bumped by markValidated and discardSignedOutUser; reload callbacks and clearPendingIfCurrent
     * compare a snapshot against it and do nothing if it moved.
     */
    private var stateVersion = 0L
    private var activeOperations = 0
    @JvmField
    var hostActivity: WeakReference<Activity>? = null

    init {
        // For example, a stored recovery for uid "a" with any user signed in sets this, so
        // recovery stays allowed even when the signed-in uid differs.
        validationRequired = invalidatedState != null && auth.currentUser != null
        notifyState()
        // Re-reports state whenever the ID token changes, such as on sign-in or sign-out.
        auth.addIdTokenListener { _ ->
            notifyState()
        }
    }

    fun notifyState() {
        val uid = auth.currentUser?.uid
        onStateChanged(
            hasActiveRecovery() ||
                needsSignedOutValidation() ||
                uid != null && isPendingOrRecovering(uid),
        )
    }

    @Synchronized
    fun setHostActivity(activity: Activity) {
        hostActivity = WeakReference(activity)
        // A new host can unblock both steps, which wait for a live host activity.
        requestValidation()
        launchRecoveryIfReady()
    }

    @Synchronized
    fun addPendingUser(uid: String?, persist: Boolean) {
        val user = auth.currentUser
        // Only the signed-in user can be marked pending; any other uid is ignored.
        if (user == null || user.uid != uid) return

        if (persist) {
            if (pendingUserIds.add(user.uid)) prefsSynced = false
            notifyState()
            // If this commit fails, prefsSynced stays false and requestValidation retries the
            // commit before reloading.
            if (!prefsSynced) prefsSynced = persistPendingValidationUsers()
        }
        // Created even without persist so that isUserValidated has a completion to await.
        validationStates.getOrPut(user.uid) { TaskCompleter() }
        requestValidation()
    }

    fun matchesRecovery(uid: String, requestId: String?): Boolean =
        invalidatedState?.let { current ->
            current.userId == uid &&
                current.requestId == requestId &&
                isRecoveryAllowed(current)
        } == true

    fun isActiveRecoveryFor(activity: Activity, uid: String, requestId: String?): Boolean =
        launchedActivity?.get() === activity && matchesRecovery(uid, requestId)

    fun beginOperation() {
        synchronized(this) {
            activeOperations++
            loadingState.value = false
        }
    }

    fun endOperation() {
        synchronized(this) {
            // Unbalanced calls at zero are ignored, so the counter never goes negative.
            if (activeOperations == 0) return

            activeOperations--
            if (activeOperations != 0) return

            loadingState.value = true
            val user = auth.currentUser?.uid
            // Releases queued entries of users other than the current one; reloads already started
            // keep their entries and finish on their own.
            validationStates.entries.removeAll { entry ->
                (entry.key != user && entry.value.task == null).also {
                    if (it) entry.value.completion.complete(Unit)
                }
            }
            // Re-queues the current user when it is still pending, so the reload deferred during
            // the operation runs now.
            val uid = user?.takeIf { it in pendingUserIds }
            if (uid != null) addPendingUser(uid, persist = false)

            requestValidation()
            launchRecoveryIfReady()
        }
    }

    val isOperationInProgress: Boolean
        get() = synchronized(this) { activeOperations > 0 }

    fun requestValidation() {
        val user = auth.currentUser ?: return
        val uid = user.uid
        // With no entry, one is created only for a pending user and only when no recovery is
        // stored.
        val pending = validationStates[uid] ?: run {
            if (uid !in pendingUserIds || invalidatedState != null) return
            TaskCompleter().also { validationStates[uid] = it }
        }
        if (pending.task != null) return

        if (!prefsSynced) prefsSynced = persistPendingValidationUsers()
        // A reload must not start while the stored set is stale; the entry is dropped and waiters
        // are released, and they then see the user still pending.
        if (!prefsSynced) {
            validationStates.remove(uid)
            pending.completion.complete(Unit)
            return
        }
        // Deferred while an operation is open or there is no host; the entry stays, so
        // endOperation or setHostActivity retries.
        if (activeOperations > 0 || hostActivity?.get() == null) return

        val version = stateVersion
        val task = user.reload()
        pending.task = task
        task.addOnCompleteListener {
            synchronized(this) {
                // A reload that finished after a state change must not clear the pending flag.
                if (stateVersion == version && task.isSuccessful) {
                    pendingUserIds.remove(uid)
                    prefsSynced = persistPendingValidationUsers()
                    notifyState()
                }
                // Removes the entry only if it is still this one, leaving any newer entry for the
                // same uid alone.
                if (validationStates[uid] === pending) validationStates.remove(uid)
            }
            // Completed outside the lock, so waiters resume without holding it.
            pending.completion.complete(Unit)
        }
    }

    /**
     * Registers the signed-in user if needed, waits for any reload, then returns true only if uid
     * is still signed in and neither pending nor covered by a recovery.
     */
    suspend fun isUserValidated(uid: String): Boolean {
        val pending = synchronized(this) {
            if (uid !in validationStates && isPendingOrRecovering(uid)) addPendingUser(uid, persist = false)
            validationStates[uid]
        }

        pending?.completion?.await()

        return synchronized(this) {
            auth.currentUser?.uid == uid && !isPendingOrRecovering(uid)
        }
    }

    suspend fun waitForAllPending() {
        val pending = synchronized(this) {
            // Only reloads that have started are awaited; the snapshot is taken under the lock and
            // awaited outside it, so completion listeners can take the lock.
            validationStates.values.filter { it.task != null }
        }
        pending.forEach { it.completion.await() }
    }

    suspend fun waitForLoaded() {
        loadingState.first { it }
    }

    @Synchronized
    fun hasActiveRecovery(): Boolean {
        val current = invalidatedState
        return current != null && isRecoveryAllowed(current)
    }

    @Synchronized
    fun needsSignedOutValidation(): Boolean =
        invalidatedState == null && auth.currentUser == null && pendingUserIds.isNotEmpty()

    fun isRecoveryAllowed(token: CacheToken): Boolean {
        // When validation was skipped or is required, recovery is allowed for anyone; otherwise
        // only while signed out or signed in as the token's user.
        if (validationSkipped || validationRequired) return true

        val currentUid = auth.currentUser?.uid
        return currentUid == null || currentUid == token.userId
    }

    /**
     * While an allowed recovery exists this is true for every uid, so, for example, uid "b" counts
     * as recovering during a recovery for "a" when signed out.
     */
    @Synchronized
    fun isPendingOrRecovering(uid: String): Boolean =
        uid in pendingUserIds ||
            (invalidatedState != null &&
                (isRecoveryAllowed(requireNotNull(invalidatedState)) ||
                    invalidatedState?.userId == uid))

    /**
     * commit() writes synchronously and returns whether the write succeeded.
     */
    private fun persistPendingValidationUsers(): Boolean =
        prefs.edit()
            .putStringSet("pending_validation_user_ids", pendingUserIds.toSet())
            .commit()

    @Synchronized
    fun isCurrentVersion(version: Long): Boolean =
        stateVersion == version &&
            auth.currentUser == null &&
            invalidatedState == null

    fun clearPendingIfCurrent(version: Long): Boolean =
        synchronized(this) {
            // Acts only when signed out, with no recovery and no version change since the caller's
            // snapshot.
            if (!isCurrentVersion(version)) return@synchronized false

            if (!prefs.edit().remove("pending_validation_user_ids").commit()) {
                return@synchronized false
            }
            // Memory is cleared only after the stored set is removed, keeping both in step.
            pendingUserIds.clear()
            prefsSynced = true
            notifyState()
            true
        }

    fun markValidated(uid: String?): Boolean =
        synchronized(this) {
            if (uid != null && auth.currentUser?.uid == uid) {
                // Invalidates in-flight reloads so their callbacks leave the pending set alone.
                stateVersion += 1L
                validationStates.entries.removeAll { entry ->
                    (entry.value.task == null).also {
                        if (it) entry.value.completion.complete(Unit)
                    }
                }
                validationRequired = false
                clearRecoveryState(uid = uid, skipped = true).also { notifyState() }
            } else {
                false
            }
        }

    @Synchronized
    fun discardSignedOutUser(uid: String): Boolean {
        // Only acts while signed out; returns false otherwise.
        if (auth.currentUser != null) return false

        stateVersion += 1L
        // Clears the recovery if it belongs to uid, else removes uid from the pending set, else
        // there is nothing to discard and the result is true.
        val discarded = if (invalidatedState?.userId == uid) {
            clearRecoveryState(uid = uid, skipped = true)
        } else if (uid in pendingUserIds) {
            val remaining = pendingUserIds - uid
            val committed = prefs.edit().apply {
                if (remaining.isEmpty()) remove("pending_validation_user_ids")
                else putStringSet("pending_validation_user_ids", remaining)
            }.commit()
            // Memory changes only after a successful commit.
            if (committed) {
                pendingUserIds.remove(uid)
                prefsSynced = true
            }
            committed
        } else {
            true
        }
        notifyState()
        return discarded
    }

    @Synchronized
    fun canLaunchRecovery(activity: Activity, uid: String, requestId: String?): Boolean =
        isActiveRecoveryFor(activity, uid, requestId) &&
            recoveryPersisted &&
            !validationSkipped &&
            !validationRequired

    @Throws(IOException::class)
    suspend fun resolveRecovery(uid: String, requestId: String?, activity: AuthRequestHandlerActivity): RecoveryResolution {
        // Checked before and again after the suspension below, since the recovery may be completed
        // or replaced while waiting.
        if (!isActiveRecoveryFor(activity, uid, requestId)) return RecoveryResolution.OBSOLETE

        synchronized(this) {
            // Yields the signed-in uid only while validation is required, so that user is reloaded
            // before recovery is resolved.
            auth.currentUser?.uid.takeIf { validationRequired }
        }?.let { pendingUid ->
            addPendingUser(pendingUid, persist = true)
            isUserValidated(pendingUid)
        }

        return synchronized(this) {
            if (!isActiveRecoveryFor(activity, uid, requestId)) return@synchronized RecoveryResolution.OBSOLETE
            if (validationRequired && auth.currentUser != null) {
                // Still required after the wait means the reload did not clear the user.
                throw IOException("Account validation is unavailable")
            }
            if (auth.currentUser == null) validationRequired = false
            // A skipped validation only clears recovery state; otherwise the recovery must be
            // stored before cleanup proceeds.
            if (validationSkipped) {
                RecoveryResolution.CLEAR_ONLY
            } else {
                if (!persistRecovery()) throw IOException("Could not persist account recovery")
                RecoveryResolution.CLEAN_UP
            }
        }
    }

    fun persistRecovery(): Boolean {
        // Already stored, or nothing to store, both count as success.
        if (recoveryPersisted) return true

        val current = invalidatedState ?: return true
        // The token and the pending set are written in one commit so they cannot diverge.
        return prefs.edit()
            .putString("invalidated_user_id", current.userId)
            .putString("recovery_request_id", current.requestId)
            .putStringSet(
                "pending_validation_user_ids",
                pendingUserIds.toSet(),
            )
            .commit().also {
                recoveryPersisted = it
                if (it) prefsSynced = true
            }
    }

    fun clearRecoveryState(uid: String?, skipped: Boolean): Boolean {
        if (skipped && invalidatedState != null) validationSkipped = true
        // Pending ids survive only for the recovery's user and the given uid; for example, pending
        // {a, b, c} with recovery user a and uid c keeps {a, c}.
        val retainedUids = setOf(invalidatedState?.userId, uid).filterNotNullTo(mutableSetOf())
        val retained = pendingUserIds.filterTo(mutableSetOf(), retainedUids::contains)
        // The commit is skipped when no recovery exists, nothing would be dropped and prefs
        // already match.
        if (invalidatedState != null || retained != pendingUserIds || !prefsSynced) {
            val removePending = prefs.edit().apply {
                remove("invalidated_user_id")
                remove("recovery_request_id")
                if (retained.isEmpty()) remove("pending_validation_user_ids")
                else putStringSet("pending_validation_user_ids", retained)
            }.commit()
            // On a failed commit the in-memory state is left as it was, apart from
            // validationSkipped.
            if (!removePending) return false
        }
        pendingUserIds.retainAll(retained)
        prefsSynced = true
        invalidatedState = null
        validationRequired = false
        recoveryPersisted = false
        validationSkipped = false
        launchedActivity = null
        recoveryLaunched = false
        return true
    }

    fun completeRecoveryIfMatch(activity: Activity, uid: String, requestId: String?): Boolean =
        synchronized(this) {
            if (!isActiveRecoveryFor(activity, uid, requestId)) return@synchronized false

            clearRecoveryState(uid = null, skipped = false).also { notifyState() }
        }

    fun launchRecoveryIfReady() {
        synchronized(this) {
            val current = invalidatedState ?: return
            // recoveryLaunched stops repeat launches until the recovery is cancelled or cleared.
            if (!isRecoveryAllowed(current) || recoveryLaunched || !isForeground() || activeOperations > 0) return
            val activity = hostActivity?.get()
                ?.takeUnless { it.isFinishing || it.isDestroyed }
                ?: return

            recoveryLaunched = true
            // Invoked while holding the lock.
            launchRecoveryUi(
                activity,
                current.userId,
                current.requestId,
            )
        }
    }

    fun onRecoveryCancelled(uid: String, requestId: String?, activity: AuthRequestHandlerActivity) {
        synchronized(this) {
            if (!isActiveRecoveryFor(activity, uid, requestId)) return
            launchedActivity = null
            recoveryLaunched = false
            // The cancelled activity is no longer used as host, so a relaunch waits for
            // setHostActivity.
            if (hostActivity?.get() === activity) hostActivity = null
            launchRecoveryIfReady()
        }
    }

    suspend fun <T> withOperation(block: () -> Task<T>): Task<T> {
        // Holds back reloads and launches, then waits for reloads already running before starting
        // the block.
        beginOperation()
        var transferred = false
        try {
            waitForAllPending()
            // Throws if the coroutine was cancelled while waiting; the finally block still closes
            // the operation.
            coroutineContext.ensureActive()
            val task = block()
            transferred = true
            // The operation stays open until the returned task completes.
            task.addOnCompleteListener { endOperation() }
            return task
        } finally {
            // Closes the operation here only when waiting, cancellation or block() threw before a
            // task was handed back.
            if (!transferred) endOperation()
        }
    }
}
