/*
 * Coordinates one pending sign-in request, a CvChoice kept in cvStorage, that moves a CV saved on
 * the device into a signed-in account or back to the device. saveLocalCv creates an account-less
 * request and saves the local CV under its id. signIn then binds the account, looks up the
 * account's CV, records a destination name and a choice, uploads or backs up, acknowledges, calls
 * onSave, deletes the local copy and removes the request. recoverAccount handles requests marked
 * recovery, and completeRecovery drops abandoned account-less ones. Every change to the stored
 * request happens inside synchronized(cvStorage.preferences) and only after re-reading the stored
 * value, and verifyChoice re-checks account and request after each suspension.
 */
package unnamed

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.UUID
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Moves a CV between the local device and a signed-in account while a sign-in request is pending.
 */
class CvChoiceManager(
    private val cvStorage: CvStorage,
    private val localCv: LocalCvData,
    private val profileRepository: ProfileRepository,
    private val accountProvider: () -> String?,
    private val signedInCheck: () -> Boolean,
    private val scopeHolder: CoroutineScopeHolder,
    private val onStart: () -> Unit,
    private val onDone: () -> Unit,
    private val onSave: suspend (CvChoice) -> Unit,
    private val beforeChoose: suspend () -> Unit,
    private val afterChoose: suspend () -> Unit,
    private val retireCheck: () -> Boolean,
    private val retireRequest: suspend (CvChoice) -> Unit,
) {
    private val dispatcher = ay2.c

    private var pendingSave = false

    /**
     * Resets pendingSave, then returns null when no request is pending, no account is known or the
     * user is not signed in; otherwise returns what bindAccount gives for the current request's id
     * and the given source.
     */
    fun chooseCv(source: CvSource): CvChoice? {
        pendingSave = false
        val activeRequest = cvStorage.currentRequest()
            ?: return null
        val user = accountProvider()
            ?: return null
        val signedIn = signedInCheck()
        return if (!signedIn) null
        else cvStorage.bindAccount(activeRequest.requestId, user, source)
    }

    /**
     * Cleans up a request that never got an account. With no request, it only calls onDone when no
     * account is known either.
     */
    suspend fun completeRecovery() {
        pendingSave = false
        beforeChoose()
        val request = cvStorage.currentRequest()

        if (request == null) {
            val account = accountProvider()
            if (account == null) {
                onDone()
            }
            return
        }
        val account = accountProvider()
        // A signed-in account, a request already bound to an account, or a recovery request is
        // left for signIn or recoverAccount to handle.
        if (account != null || request.accountId != null || request.recovery) return

        withContext(dispatcher) {
            localCv.delete(request.requestId)
        }

        // The delete suspends, so the request read before it may be stale; the block below
        // re-reads it before removing.
        val requestId = request.requestId
        // Drop the request only if it is still the same pending, account-less one.
        val removed = synchronized(cvStorage.preferences) {
            val stored = cvStorage.readRequest()
            if (stored != null && stored.requestId == requestId && stored.accountId == null && !stored.recovery) {
                cvStorage.updateActiveRequest(stored, null)
                true
            } else {
                false
            }
        }
        // onDone runs only when this call removed the request itself.
        if (removed) {
            onDone()
        }
    }

    /**
     * pendingSave is set when saveLocalCv starts and cleared by chooseCv, completeRecovery or a
     * failed save.
     */
    fun isPendingSave(): Boolean {
        return pendingSave
    }

    /**
     * Clears choice, backupName and keepAccountCv so the user can choose again, naming the
     * destination after the given CvResult or "default". It only writes when the request is
     * unacknowledged, not recovery, and stored exactly as passed; otherwise it reports through
     * CvErrors.fail and returns null. verifyChoice throws first if the account or request changed.
     */
    fun createChoice(
        activeRequest: CvChoice,
        localCv: CvResult?,
    ): CvSyncResult.ChoiceResult? {
        verifyChoice(activeRequest)
        // With localCv null the name is "default"; with a CvResult named "Resume" it is "Resume".
        val userId = localCv?.name ?: "default"

        val updated = synchronized(cvStorage.preferences) {
            // A CvResult whose name is empty or only spaces makes require throw
            // IllegalArgumentException.
            require(!userId.isBlank())

            if (!activeRequest.acknowledged && !activeRequest.recovery && cvStorage.readRequest() == activeRequest) {
                val saved = activeRequest.copy(
                    cvName = userId,
                    choice = null,
                    backupName = null,
                    keepAccountCv = null,
                )
                cvStorage.updateActiveRequest(activeRequest, saved)
                saved
            } else {
                null
            }
        }
        if (updated == null) {
            CvErrors.fail("Could not reset the CV choice")
            return null
        }

        return CvSyncResult.ChoiceResult(
            message = localCv?.title,
            usedLocalCv = localCv != null,
        )
    }

    /**
     * Returns null without side effects when an account is signed in, a request already exists or
     * a save is pending. Otherwise it stores a new request with a random UUID, source UNKNOWN and
     * the automatic flag, then saves the local CV under that id.
     */
    suspend fun saveLocalCv(
        automatic: Boolean,
    ): CvChoice? {
        if (accountProvider() != null || cvStorage.hasRequest() || pendingSave) return null
        pendingSave = true
        onStart()
        try {
            // The hasRequest check above ran outside the lock, so the stored request is checked
            // again before creating one.
            val saved = synchronized(cvStorage.preferences) {
                if (cvStorage.readRequest() != null) {
                    null
                } else {
                    val created = CvChoice(
                        UUID.randomUUID().toString(),
                        null,
                        CvSource.UNKNOWN,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        null,
                        automatic,
                    )
                    cvStorage.updateActiveRequest(null, created)
                    created
                }
            } ?: return null
            withContext(dispatcher) {
                localCv.save(saved.requestId)
            }
            // The save suspends, so an account that appeared meanwhile makes this throw, which
            // lands in the catch below.
            check(accountProvider() == null) { "Account changed while saving the local CV" }
            return saved
        } catch (e: Exception) {
            // Any failure, cancellation included, resets pendingSave; NonCancellable lets clear()
            // still run in a cancelled coroutine before the exception is rethrown.
            pendingSave = false
            withContext(NonCancellable) {
                localCv.clear()
            }
            throw e
        }
    }

    /**
     * Throws IllegalStateException unless the current account equals the request's accountId, the
     * user is signed in, and the stored request still equals activeRequest. Both accounts being
     * null counts as equal. Any change to a field of the stored request fails this check.
     */
    fun verifyChoice(activeRequest: CvChoice) {
        check(
            accountProvider() == activeRequest.accountId &&
                signedInCheck() &&
                cvStorage.currentRequest() == activeRequest,
        ) { "The account or sign-in request changed" }
    }

    /**
     * Returns null after CvErrors.fail for problems the user can act on, and throws when the
     * account or request changes underneath or the lookup times out.
     */
    suspend fun signIn(
        requestId: String,
    ): CvSyncResult? {
        var signInRequest = cvStorage.currentRequest()
            ?.takeIf { it.requestId == requestId }
            ?: run {
                CvErrors.fail("This sign-in request is no longer active")
                return null
            }

        if (signInRequest.recovery) {
            return recoverAccount(signInRequest)
        }
        // An unbound request with no account goes through completeRecovery. If that removed it,
        // the result is AccountWriteCheck; otherwise the request is re-read and must keep the same
        // id.
        if (signInRequest.accountId == null && accountProvider() == null) {
            completeRecovery()
            if (!cvStorage.hasRequest()) {
                return CvSyncResult.AccountWriteCheck
            }
            val current = checkNotNull(cvStorage.currentRequest())
            check(current.requestId == requestId)
            signInRequest = current
        }

        val account = accountProvider()
            ?.takeIf { signedInCheck() }
            ?: run {
                CvErrors.fail("Sign in again to finish transferring the CV")
                return null
            }

        // A request not yet bound is bound to the account now, with source UNKNOWN.
        if (signInRequest.accountId == null) {
            signInRequest = cvStorage.bindAccount(requestId, account, CvSource.UNKNOWN)
                ?: run {
                    CvErrors.fail("Could not bind sign-in to the account")
                    return null
                }
        }
        verifyChoice(signInRequest)

        var lookupResult: Any? = null
        // withTimeoutOrNull yields null after 15 000 ms, so finished is not true and a
        // SocketTimeoutException is thrown. The lookup result leaves the block through
        // lookupResult because the block itself returns true.
        val finished = withTimeoutOrNull(15_000L) {
            lookupResult = profileRepository.findAccountCv(account, signInRequest.requestId)
            true
        }
        if (finished != true) {
            throw SocketTimeoutException("Sign-in account lookup timed out")
        }
        verifyChoice(signInRequest)

        // An acknowledged request skips straight to onSave and cleanup, so signIn can resume after
        // a stop that came after acknowledgment.
        if (!signInRequest.acknowledged) {
            val result = lookupResult
            val choiceCv = result as? CvResult
            // The account has no CV: an already chosen destination only needs its choice reset.
            if (result == NoCvResult) {
                val chosenName = signInRequest.cvName
                if (chosenName != null) {
                    // For example, cvName "Resume" is reset at once, while "default" is reset only
                    // if a choice or backup name was already recorded.
                    if (chosenName != "default") {
                        return createChoice(signInRequest, null)
                    }
                    val choice = signInRequest.choice
                    if (choice == CvChoiceType.ACCOUNT || choice == CvChoiceType.LOCAL || signInRequest.backupName != null) {
                        return createChoice(signInRequest, null)
                    }
                }
            }

            // Name order: the name already stored, then the account CV's name, then "default".
            val cvName = signInRequest.cvName ?: choiceCv?.name ?: "default"
            signInRequest = synchronized(cvStorage.preferences) {
                require(!cvName.isBlank())
                // The name is written once. A stored name that differs from cvName, or a missing
                // request, fails this step.
                val stored = cvStorage.requestFor(requestId, account)
                when {
                    stored == null -> null
                    stored.cvName == null -> {
                        val named = stored.copy(cvName = cvName)
                        cvStorage.updateActiveRequest(stored, named)
                        named
                    }
                    stored.cvName != cvName -> null
                    else -> stored
                }
            } ?: run {
                CvErrors.fail("Could not save the destination CV")
                return null
            }

            // A choice is only filled in when none exists. A NEW source with no account CV becomes
            // CREATE_ACCOUNT. An account CV with hasContent false becomes ACCOUNT. A null or true
            // hasContent leaves the choice empty for the user.
            if (signInRequest.choice == null) {
                if (signInRequest.source == CvSource.NEW && choiceCv == null) {
                    signInRequest = cvStorage.setChoice(requestId, account, CvChoiceType.CREATE_ACCOUNT)
                        ?: run {
                            CvErrors.fail("Could not save the CV transfer")
                            return null
                        }
                } else if (choiceCv != null) {
                    val hasLocalContent = withContext(dispatcher) {
                        localCv.hasContent(requestId)
                    }
                    verifyChoice(signInRequest)
                    if (hasLocalContent == false) {
                        signInRequest = cvStorage.setChoice(requestId, account, CvChoiceType.ACCOUNT)
                            ?: run {
                                CvErrors.fail("Could not save the account CV choice")
                                return null
                            }
                    }
                }
            }

            // With still no choice, the caller gets a ChoiceResult to ask the user.
            when (signInRequest.choice) {
                null -> {
                    return CvSyncResult.ChoiceResult(
                        message = choiceCv?.title,
                        usedLocalCv = choiceCv != null,
                    )
                }
                CvChoiceType.LOCAL,
                CvChoiceType.CREATE_ACCOUNT,
                -> {
                    try {
                        // The backup runs before the upload and needs cvName and keepAccountCv
                        // set, or requireNotNull throws.
                        val backupName = signInRequest.backupName
                        if (backupName != null) {
                            profileRepository.backupAccountCv(
                                requestId,
                                account,
                                requireNotNull(signInRequest.cvName),
                                requireNotNull(signInRequest.keepAccountCv),
                                backupName,
                            )
                        }
                        // A keepAccountCv of null or false uploads. CREATE_ACCOUNT uses
                        // CREATE_ONLY and LOCAL uses REPLACE_EXISTING.
                        if (signInRequest.keepAccountCv != true) {
                            val saved = withContext(dispatcher) {
                                localCv.load(requestId)
                            } ?: throw IOException("The saved local CV is unavailable")
                            verifyChoice(signInRequest)
                            val mode = if (signInRequest.choice == CvChoiceType.CREATE_ACCOUNT) {
                                UploadMode.CREATE_ONLY
                            } else {
                                UploadMode.REPLACE_EXISTING
                            }
                            profileRepository.uploadCv(
                                requestId,
                                account,
                                requireNotNull(signInRequest.cvName),
                                saved.metadata,
                                saved.file,
                                mode,
                            )
                        }
                    } catch (e: CvConflictException) {
                        // A conflict resets the choice, naming the destination after the existing
                        // CV. A transfer failure keeps the request so the transfer can be retried.
                        return createChoice(signInRequest, e.existing)
                    } catch (e: CvTransferException) {
                        verifyChoice(signInRequest)
                        return CvSyncResult.TransferInterrupted
                    }
                }
                CvChoiceType.ACCOUNT -> {
                    if (choiceCv == null) {
                        CvErrors.fail("The account CV is unavailable")
                        return null
                    }
                }
            }

            verifyChoice(signInRequest)
            val chosen = signInRequest
            // The request is acknowledged only if it still equals the snapshot and has an account,
            // name and choice; an already acknowledged one is kept as is.
            signInRequest = synchronized(cvStorage.preferences) {
                val stored = cvStorage.readRequest()
                if (
                    stored != null &&
                    stored == chosen &&
                    stored.accountId != null &&
                    stored.cvName != null &&
                    stored.choice != null &&
                    !stored.recovery
                ) {
                    if (!stored.acknowledged) {
                        val acknowledged = stored.copy(acknowledged = true)
                        cvStorage.updateActiveRequest(stored, acknowledged)
                        acknowledged
                    } else {
                        stored
                    }
                } else {
                    null
                }
            } ?: run {
                CvErrors.fail("Could not acknowledge the CV choice")
                return null
            }
        }

        // onSave runs before the local copy is deleted, and the request is removed last. A stop in
        // between leaves an acknowledged request that the branch above lets a later signIn finish.
        verifyChoice(signInRequest)
        onSave(signInRequest)

        verifyChoice(signInRequest)
        withContext(dispatcher) {
            localCv.delete(requestId)
        }

        verifyChoice(signInRequest)
        val finished2 = signInRequest
        val removed = synchronized(cvStorage.preferences) {
            val stored = cvStorage.readRequest()
            // Removal requires the acknowledged, unchanged request; otherwise error throws
            // IllegalStateException below.
            if (stored != null && stored == finished2 && stored.acknowledged && !stored.recovery) {
                cvStorage.updateActiveRequest(stored, null)
                true
            } else {
                false
            }
        }
        if (removed) {
            return CvSyncResult.Completed
        }
        error("Could not complete sign-in")
    }

    /**
     * Between beforeChoose and afterChoose the account must be absent or equal recoveryAccountId.
     * After afterChoose no account may be present. An acknowledged request is handed to
     * retireRequest, and an unacknowledged one restores the local CV.
     */
    suspend fun recoverAccount(
        activeRequest: CvChoice,
    ): CvSyncResult {
        beforeChoose()
        check(cvStorage.currentRequest() == activeRequest)
        if (accountProvider() != null && accountProvider() != activeRequest.recoveryAccountId) {
            error("The signed-in account changed after choosing to return to the local CV")
        }
        afterChoose()

        check(accountProvider() == null && cvStorage.currentRequest() == activeRequest)
        if (activeRequest.acknowledged) {
            retireRequest(activeRequest)
        } else {
            withContext(dispatcher) {
                localCv.restore(activeRequest.requestId)
            }
        }

        check(accountProvider() == null && cvStorage.currentRequest() == activeRequest)
        // retireCheck must report true before the stored request is consumed.
        check(retireCheck()) { "Could not retire the account recovery request" }

        // The request is removed only if it is still stored unchanged and marked recovery;
        // otherwise check throws.
        val consumed = synchronized(cvStorage.preferences) {
            val stored = cvStorage.readRequest()
            if (stored != null && stored == activeRequest && stored.recovery) {
                cvStorage.updateActiveRequest(stored, null)
                true
            } else {
                false
            }
        }
        check(consumed)

        onDone()
        // The local copy is deleted after the request is gone and onDone has run. NonCancellable
        // keeps a cancellation at this point from skipping the delete.
        withContext(NonCancellable + dispatcher) {
            localCv.delete(activeRequest.requestId)
        }
        return CvSyncResult.AccountWriteCheck
    }

    companion object {
        const val INITIAL_STEP = 0
    }

}
