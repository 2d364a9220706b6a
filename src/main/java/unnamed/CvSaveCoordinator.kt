/*
 * Coordinates a single pending sign-in record that carries a locally saved CV into a signed-in
 * account, or back out to local. saveLocalCv creates an unbound record and snapshots the local CV
 * into the cache. createBinding or resolveSignIn then attaches the account. resolveSignIn looks up
 * the account CV, fixes the destination and choice, uploads or keeps the account copy,
 * acknowledges, and finally deletes the snapshot and clears the record; returnToLocal is the
 * reverse path. Every change to the one current record is a compare-and-replace made while holding
 * the store.prefs lock. Suspending work runs outside that lock, so checkUnchanged is repeated
 * after each suspension to abort if the account or the record moved.
 */
package unnamed

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import mivirio.cvbuilder.RemoteConfigFetchAction

/**
 * accountSupplier is read as the current account id, cast to String or null, and signedInCheck is
 * cast to Boolean, so other return types throw ClassCastException at those casts.
 */
class CvSaveCoordinator(
    private val store: PendingSignInStore,
    private val cache: SignInSnapshotStore,
    private val remoteClient: SyncCoordinator,
    private val accountSupplier: () -> Any?,
    private val signedInCheck: () -> Any?,
    private val handler: () -> Unit,
    private val onSaveStart: () -> Unit,
    private val onDone: () -> Unit,
    private val onAcknowledge: suspend (PendingSignIn) -> Unit,
    private val prepareStep: suspend () -> Unit,
    private val returnStep: RemoteConfigFetchAction,
    private val retireCheck: () -> Boolean,
    private val recoveryStep: suspend (PendingSignIn) -> Unit
) {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Set true only by saveLocalCv, which does not reset it on success; it goes back to false on a
     * failed save, or when createBinding or autoSaveIfNeeded runs.
     */
    private var saving = false
    /**
     * Cache reads and writes are moved here so disk work never runs on the caller's context, and
     * never inside a synchronized block, where suspending is not allowed.
     */
    private val dispatcher: CoroutineContext =
        Dispatchers.IO

    /**
     * Returns null when there is no current record, no account id, or the user is not signed in;
     * otherwise the store binds the record to the account and returns its result.
     */
    fun createBinding(
        source: SignInSource
    ): PendingSignIn? {

        saving = false

        val request =
            store.current() ?: return null

        val accountId = accountSupplier.invoke() as String? ?: return null

        if (!(signedInCheck.invoke() as Boolean)) {
            return null
        }

        return store.bindAccount(
            request.id,
            accountId,
            source
        )
    }

    /**
     * Discards an unbound record left behind while signed out. If there is no record at all and no
     * account, only onDone runs. A signed-in account, a bound record or one returning to local is
     * left untouched.
     */
    suspend fun autoSaveIfNeeded() {

        saving = false

        prepareStep.invoke()

        val request = store.current()

        if (request == null) {

            if (accountSupplier.invoke() == null) {
                onDone.invoke()
            }

            return
        }

        if (
            accountSupplier.invoke() != null ||
            request.accountId != null ||
            request.returningToLocal
        ) {
            return
        }

        val requestId = request.id

        // The record is read again under the lock. It is cleared only if it is still the same
        // unbound record and is not returning to local. Its snapshot is deleted only after that.
        val done =
            synchronized(store.prefs) {

                val current = store.currentLocked()

                if (
                    current == null ||
                    current.id != requestId ||
                    current.accountId != null ||
                    current.returningToLocal
                ) {
                    false

                } else {
                    store.replace(current, null)
                    true
                }
            }

        if (done) {
            // The snapshot is deleted only after the record is gone, so a live record never points
            // at a missing snapshot.
            withContext(dispatcher) {
                cache.deleteSnapshot(requestId)
            }

            onDone.invoke()
        }
    }

    fun isSaving(): Boolean {

        return saving
    }

    /**
     * Refuses with null while signed in, while any record is pending, or while another save is in
     * progress; a concurrent record created between this check and createPendingRecord also yields
     * null.
     */
    suspend fun saveLocalCv(userInitiated: Boolean): PendingSignIn? {

        if (
            accountSupplier.invoke() != null ||
            store.hasPending() ||
            saving
        ) {
            return null
        }

        saving = true

        onSaveStart.invoke()

        try {

            val request =
                createPendingRecord(userInitiated)

                    ?: return null

            withContext(dispatcher) {
                cache.save(request)
            }

            // An account that appeared while the snapshot was written invalidates the save;
            // throwing here routes it through the cleanup below.
            if (accountSupplier.invoke() != null) {

                throw IllegalStateException(
                    "Account changed while saving the local CV"
                )
            }

            return request

        } catch (

            error: Exception

        ) {

            saving = false

            // NonCancellable lets the pending cache data be discarded even when the failure is a
            // cancellation, before the error is rethrown.
            withContext(NonCancellable) {
                cache.discardPending()
            }

            throw error
        }
    }

    /**
     * The null check and the insert happen under one lock, so two concurrent saves cannot both
     * create a record. The new record gets a random UUID id, no account, UNKNOWN source, is
     * neither acknowledged nor returning to local, and keeps the userInitiated flag in its last
     * field.
     */
    private fun createPendingRecord(
        userInitiated: Boolean
    ): PendingSignIn? {

        synchronized(store.prefs) {

            if (store.currentLocked() != null) {
                return null
            }

            val id =
                UUID.randomUUID()
                    .toString()

            val created =
                PendingSignIn(
                    id,
                    null,
                    SignInSource.UNKNOWN,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    null,
                    userInitiated
                )

            store.replace(
                null,
                created
            )

            return created
        }
    }

    /**
     * Throws IllegalStateException unless the account still equals the record's accountId, the
     * user is signed in, and the store's current record still equals this exact record value. Any
     * field changed by another writer therefore fails the check.
     */
    fun checkUnchanged(

        request: PendingSignIn
    ) {

        if (
            accountSupplier.invoke() != request.accountId ||
            !(signedInCheck.invoke() as Boolean) ||
            store.current() != request
        ) {

            error(
                "The account or sign-in request changed"
            )
        }
    }

    /**
     * Drives one request to its end. It returns a SignInErrors.fail result, SignInPending, a
     * SignInChoiceResult when the user must choose, SignInAborted, or SignInCompleted. Timeouts
     * and concurrent changes surface as exceptions instead.
     */
    suspend fun resolveSignIn(
        requestId: String
    ): Any? {

        var request: PendingSignIn =
            store.current()

                ?.takeIf { it.id == requestId }

                ?: return SignInErrors.fail(
                    "This sign-in request is no longer active"
                )

        if (request.returningToLocal) {

            return returnToLocal(request)
        }

        // Unbound and signed out: autoSaveIfNeeded clears such a record, so SignInPending is
        // returned. If a record survives because state changed meanwhile, it must still be this
        // request.
        if (
            request.accountId == null &&
            accountSupplier.invoke() == null
        ) {

            autoSaveIfNeeded()

            if (!store.hasPending()) {

                return SignInPending
            }

            val pending =
                checkNotNull(store.current())

            check(pending.id == requestId)

            request = pending
        }

        val accountId =
            (accountSupplier.invoke() as String?)

                ?.takeIf {
                    signedInCheck.invoke() as Boolean
                }

                ?: return SignInErrors.fail(
                    "Sign in again to finish transferring the CV"
                )

        // A record not yet bound is bound here with UNKNOWN source; a failed bind ends with an
        // error result.
        if (request.accountId == null) {

            request =
                store.bindAccount(
                    requestId,
                    accountId,
                    SignInSource.UNKNOWN
                )

                    ?: return SignInErrors.fail(
                        "Could not bind sign-in to the account"
                    )
        }

        checkUnchanged(request)

        var accountCv: Any? = null

        // The lookup gets 15000 ms. The block's value is only a success flag, so a lookup that
        // returns null still counts as found, while a timeout makes withTimeoutOrNull return null
        // and raises SocketTimeoutException.
        val found =
            withTimeoutOrNull(15000L) {

                accountCv =
                    remoteClient.findAccountCv(accountId)

                true
            }

        if (found != true) {

            throw SocketTimeoutException(
                "Sign-in account lookup timed out"
            )
        }

        checkUnchanged(request)

        // An acknowledged record skips straight to the finishing steps, so a run interrupted after
        // acknowledging can be resumed by calling again.
        if (!request.acknowledged) {

            val accountRecord =
                accountCv as? CvRecord

            if (
                accountRecord == null &&
                request.source == SignInSource.EXISTING
            ) {

                return SignInErrors.fail(
                    "The account CV is unavailable"
                )
            }

            // The destination keeps any value already stored, else the account CV's id, else
            // "default". For example, with no stored value and an account CV with id "abc", the
            // destination is "abc"; with no account CV it is "default".
            val destinationId =
                request.destinationCvId
                    ?: accountRecord?.id
                    ?: "default"

            // Compare-and-set on the destination. It is written only when none is stored, reused
            // when equal, and a different stored value yields null and the error below.
            val saved =
                synchronized(store.prefs) {

                    require(destinationId.isNotBlank())

                    val current =
                        store.find(
                            requestId,
                            accountId
                        )

                    if (current == null) {
                        null

                    } else if (current.destinationCvId == null) {

                        val updated =
                            current.copy(
                                destinationCvId = destinationId
                            )

                        store.replace(
                            current,
                            updated
                        )

                        updated

                    } else if (
                        current.destinationCvId != destinationId
                    ) {
                        null

                    } else {
                        current
                    }
                }

                    ?: return SignInErrors.fail(
                        "Could not save the destination CV"
                    )

            request = saved

            // A NEW sign-in whose account has no CV needs no question, so LOCAL is chosen
            // automatically.
            if (
                request.choice == null &&
                request.source == SignInSource.NEW &&
                accountRecord == null
            ) {

                request =
                    store.saveChoice(
                        requestId,
                        accountId,
                        CvChoice.LOCAL
                    )
                        ?: return SignInErrors.fail(
                            "Could not save the CV transfer"
                        )
            }

            // When the account already has a CV and the local snapshot reports no content, ACCOUNT
            // is chosen. A null answer from hasLocalContent leaves the choice open.
            if (
                request.choice == null &&
                accountRecord != null
            ) {

                val hasLocalContent =
                    withContext(dispatcher) {
                        cache.hasLocalContent(requestId)
                    }

                checkUnchanged(request)

                if (hasLocalContent == false) {

                    request =
                        store.saveChoice(
                            requestId,
                            accountId,
                            CvChoice.ACCOUNT
                        )
                            ?: return SignInErrors.fail(
                                "Could not save the account CV choice"
                            )
                }
            }

            // With no choice yet, the account CV snapshot and whether one exists go back to the
            // caller, and the record stays pending for a later call.
            val choice =
                request.choice

                    ?: return SignInChoiceResult(
                        accountRecord?.snapshot,
                        accountRecord != null
                    )

            when (choice) {

                CvChoice.LOCAL -> {

                    // An upload with a stored localCvUri is resumed first. The snapshot is then
                    // sent unless uploaded is already true, with the final flag true for any
                    // source other than EXISTING. A mismatch from the remote side returns
                    // SignInAborted and leaves the record in place.
                    try {

                        val localCvUri =
                            request.localCvUri

                        if (localCvUri != null) {

                            remoteClient.resumeUpload(
                                requestId,
                                accountId,
                                request.destinationCvId
                                    ?: throw IllegalArgumentException(
                                        "Required value was null."
                                    ),
                                request.uploaded
                                    ?: throw IllegalArgumentException(
                                        "Required value was null."
                                    ),
                                localCvUri
                            )
                        }

                        if (request.uploaded != true) {

                            val snapshot =
                                withContext(dispatcher) {
                                    cache.readSnapshot(requestId)
                                }
                                    ?: throw IOException(
                                        "The saved local CV is unavailable"
                                    )

                            checkUnchanged(request)

                            remoteClient.completeSignIn(
                                requestId,
                                accountId,
                                request.destinationCvId
                                    ?: throw IllegalArgumentException(
                                        "Required value was null."
                                    ),
                                snapshot.content as Map<String, Any?>,
                                snapshot.file,
                                request.source !=
                                    SignInSource.EXISTING
                            )
                        }

                    } catch (

                        error: SignInMismatchException

                    ) {

                        checkUnchanged(request)

                        return SignInAborted
                    }
                }

                CvChoice.ACCOUNT -> {

                    // Keeping the account copy requires that the account CV was actually found.
                    if (accountRecord == null) {

                        return SignInErrors.fail(
                            "The account CV is unavailable"
                        )
                    }
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }

            checkUnchanged(request)

            val expected =
                request

            // Acknowledges only if the record is still exactly the expected value and fully bound:
            // account, destination and choice set, and not returning to local. A record that is
            // already acknowledged is accepted as is.
            val acknowledged =
                synchronized(store.prefs) {

                    val current =
                        store.currentLocked()

                    if (
                        current == null ||
                        current != expected ||
                        current.accountId == null ||
                        current.destinationCvId == null ||
                        current.choice == null ||
                        current.returningToLocal
                    ) {
                        null

                    } else if (
                        !current.acknowledged
                    ) {

                        current.copy(
                            acknowledged = true
                        )
                            .also {

                                store.replace(
                                    current,
                                    it
                                )
                            }

                    } else {
                        current
                    }
                }

                    ?: return SignInErrors.fail(
                        "Could not acknowledge the CV choice"
                    )

            request = acknowledged
        }

        // Finishing order is onAcknowledge, snapshot deletion, then clearing the record. A crash
        // in between leaves an acknowledged record that a later call finishes again.
        checkUnchanged(request)

        onAcknowledge.invoke(request)

        checkUnchanged(request)

        withContext(dispatcher) {
            cache.deleteSnapshot(requestId)
        }

        checkUnchanged(request)

        val completed =
            request

        var done = false

        synchronized(store.prefs) {

            val current =
                store.currentLocked()

            // The record is cleared only if it is still this acknowledged value; any other state
            // makes the call fail with an IllegalStateException.
            if (
                current != null &&
                current == completed &&
                current.acknowledged &&
                !current.returningToLocal
            ) {

                store.replace(current, null)

                done = true
            }
        }

        if (!done) {

            error(
                "Could not complete sign-in"
            )
        }

        return SignInCompleted
    }

    /**
     * Reverses a sign-in. The record must still be current and any signed-in account must be the
     * previous one. After returnStep the user must be signed out with the record unchanged. An
     * acknowledged record goes through recoveryStep; otherwise the local CV is restored from the
     * cache.
     */
    suspend fun returnToLocal(
        request: PendingSignIn
    ): Any? {

        prepareStep.invoke()

        check(store.current() == request)

        if (
            accountSupplier.invoke() != null &&
            accountSupplier.invoke() != request.previousAccountId
        ) {

            error(
                "The signed-in account changed " +
                        "after choosing to return to the local CV"
            )
        }

        returnStep.invoke()

        check(
            accountSupplier.invoke() == null &&
                    store.current() == request
        )

        if (request.acknowledged) {

            recoveryStep.invoke(request)

        } else {

            withContext(dispatcher) {
                cache.restore(request)
            }
        }

        check(
            accountSupplier.invoke() == null &&
                    store.current() == request
        )

        // retireCheck must report true before the record is removed.
        if (!retireCheck.invoke()) {

            error(
                "Could not retire the account recovery request"
            )
        }

        var retired = false

        // Only a record still equal to this one and marked returningToLocal is cleared, and check
        // turns any other outcome into an IllegalStateException.
        synchronized(store.prefs) {

            val current =
                store.currentLocked()

            if (
                current != null &&
                current == request &&
                current.returningToLocal
            ) {

                store.replace(current, null)
                retired = true
            }
        }

        check(retired)

        onDone.invoke()

        // Snapshot deletion runs after onDone under NonCancellable, so cancelling the caller at
        // this point cannot leave the snapshot behind.
        withContext(NonCancellable + dispatcher) {
            cache.deleteSnapshot(request.id)
        }

        return SignInPending
    }
}
