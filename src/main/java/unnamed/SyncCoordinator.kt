/*
 * Moves a locally held account and CV into Firestore and Firebase Storage for the signed-in user
 * as a staged sign-in transfer, kept as a map on the resume document. completeSignIn drives it. It
 * first returns if the request is already completed. Next it writes the account fields and the CV
 * fields with the transfer at photo_pending. It then uploads or deletes the profile picture. Last,
 * it stores the real contact visibility, marks the transfer complete and appends the request id to
 * the completed list. Each transaction and the upload run verifyAccount before and after, so a
 * switch of account or a closed write gate aborts the work, while updateSignInState, resumeUpload
 * and findAccountCv read or check the same documents through the companion helpers.
 */
package unnamed

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Transaction
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.StorageMetadata
import java.io.File
import kotlin.ByteArray
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * accountProvider supplies the account id that is compared with userId, or null, and
 * accountWriteGate decides per user id whether writes may go ahead; both are consulted again on
 * every verifyAccount call.
 */
class SyncCoordinator(
    private val firestore: FirebaseFirestore,
    private val storage: FirebaseStorage,
    private val accountProvider: () -> String?,
    private val accountWriteGate: (String) -> Boolean,
) {
    /**
     * Used only to read the photo file, so the blocking readBytes stays off the caller's
     * dispatcher.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Stores photoBytes as a JPEG at the path ResumeLibraryRepository2 gives for this user and
     * resume, or deletes that object when photoBytes is null; the account is checked before
     * touching storage and again afterwards.
     */
    suspend fun uploadProfilePicture(userId: String, resumeId: String, photoBytes: ByteArray?) {
        verifyAccount(userId)
        val ref = storage
            .getReference(ResumeLibraryRepository2.profilePictureStoragePath(userId, resumeId))
        if (photoBytes != null) {
            val uploadTask = ref.putBytes(
                photoBytes,
                StorageMetadata.Builder()
                    .setContentType("image/jpeg")
                    .build()
            )
            try {
                // Cancelling the await does not stop the storage upload task itself, so the task
                // is cancelled explicitly before the exception is rethrown.
                uploadTask.await()
            } catch (e: CancellationException) {
                uploadTask.cancel()
                throw e
            }
        } else {
            // A picture that is already gone counts as deleted
            try {
                ref.delete().await()
            } catch (e: StorageException) {
                if (e.errorCode != StorageException.ERROR_OBJECT_NOT_FOUND) {
                    throw e
                }
            }
        }
        // Rechecked after the storage call so that cancellation or an account switch during it is
        // still reported even when the upload or delete succeeded.
        coroutineContext.ensureActive()
        verifyAccount(userId)
    }

    /**
     * A different or null account throws CancellationException, so callers treat an account switch
     * like cancellation; a refused gate throws IllegalStateException from check.
     */
    fun verifyAccount(userId: String) {
        if (accountProvider() != userId) {
            throw CancellationException("Sign-in account changed")
        }
        check(accountWriteGate(userId)) { "Account writes are unavailable" }
    }

    /**
     * Firestore may run the transaction function more than once on contention, so block must act
     * only through transaction; each attempt rechecks cancellation and the account, and the
     * committed result is checked once more.
     */
    suspend fun <T> runInTransaction(
        userId: String,
        block: (Transaction) -> T,
    ): T {
        // Captured here because the transaction function runs outside the coroutine and cannot
        // read coroutineContext itself.
        val context = coroutineContext
        val result = firestore
            .runTransaction { transaction ->
                context.ensureActive()
                verifyAccount(userId)
                block(transaction)
            }
            .await()
        context.ensureActive()
        verifyAccount(userId)
        return result
    }

    /**
     * Both documents must exist and the stored transfer must carry this requestId, otherwise
     * SignInInvalidStateException or SignInMismatchException is thrown and nothing is written.
     */
    suspend fun updateSignInState(
        requestId: String,
        userId: String,
        resumeId: String,
        keepAccount: Boolean,
        decisionId: String,
    ) {
        require(requestId.isNotBlank() && decisionId.isNotBlank())
        HELPER.validateSegment(userId)
        HELPER.validateSegment(resumeId)
        val accountRef = firestore.a().document(userId)
        // For resumeId "default" targetRef is accountRef itself, and readSnapshots then reads that
        // document once.
        val targetRef = resolveUserDocument(accountRef, resumeId)
        // The decision is recorded on the transfer of this request.
        runInTransaction(userId) { transaction ->
            val pair = readSnapshots(transaction, accountRef, targetRef)
            if (!pair.account.exists() || !pair.target.exists()) {
                throw SignInInvalidStateException()
            }
            val transfer = getSignInTransfer(pair.target)
            if (transfer == null || transfer["request_id"] != requestId) {
                throw SignInMismatchException()
            }
            // Adding to the existing map keeps its other keys and replaces any earlier decision_id
            // and keep_account.
            transaction.update(
                targetRef,
                mapOf("local_sign_in_transfer_v1" to transfer + mapOf("decision_id" to decisionId, "keep_account" to keepAccount))
            )
        }
    }

    /**
     * Does nothing when requestId is in the completed list or its transfer is already at complete.
     * retryAuthorized lets the first two transactions proceed without an account document and,
     * when a transfer already exists, requires that transfer to be at retry_authorized for this
     * request and source hash.
     */
    suspend fun completeSignIn(
        requestId: String,
        userId: String,
        resumeId: String,
        accountData: Map<String, Any?>,
        photoFile: File?,
        retryAuthorized: Boolean,
    ) {
        require(requestId.isNotBlank())
        HELPER.validateSegment(userId)
        HELPER.validateSegment(resumeId)
        val accountRef = firestore.a().document(userId)
        val targetRef = resolveUserDocument(accountRef, resumeId)

        val alreadyCompleted = runInTransaction(userId) { transaction ->
            val pair = readSnapshots(transaction, accountRef, targetRef)
            // Only an existing account must have its document: a new one's is made by this transfer.
            if (!pair.account.exists() && !retryAuthorized) {
                throw SignInInvalidStateException()
            }
            isRequestCompleted(pair.target, requestId)
        }
        if (alreadyCompleted) {
            return
        }

        // Keys outside the known CV section fields and user property keys are dropped before
        // anything is hashed or written.
        val allowedFields = ResumeLibraryFields.knownSectionFieldNames + (UserPropertiesCollector.userPropertyKeys as Set<String>)
        val snapshot = accountData
            .filterKeys { it in allowedFields }
            .mapValues { HELPER.freezeValue(it.value) }

        val photoBytes: ByteArray? = withContext(ioDispatcher) {
            // A missing file counts as no photo, which later deletes the stored picture and hides
            // the photo.
            if (photoFile != null && photoFile.exists()) photoFile.readBytes() else null
        }

        val cvSnapshot = snapshot.filterKeys { it in ResumeLibraryFields.knownSectionFieldNames }.toMutableMap()
        val storedVisibility = cvSnapshot["contact_info_visibility"] as? Map<*, *>
        // A missing or non-map visibility becomes an empty map; any entry that is not String to
        // Boolean fails require with IllegalArgumentException before any write.
        val visibility = (storedVisibility ?: emptyMap<Any?, Any?>()).entries.associate { (key, value) ->
            require(key is String && value is Boolean) { "Invalid contact visibility snapshot" }
            key to value
        }.toMutableMap()
        // Without photo bytes the real visibility also hides the photo, e.g. {email=true,
        // photo=true} becomes {email=true, photo=false}.
        if (photoBytes == null) {
            visibility["photo"] = false
        }
        cvSnapshot["contact_info_visibility"] = visibility.toMap()
        // The hashed copy always records the photo as hidden
        val hashedVisibility = visibility + ("photo" to false)
        val hashedSnapshot = cvSnapshot + ("contact_info_visibility" to hashedVisibility)

        val snapshotHash = HELPER.hashValue(snapshot)
        val photoHash = photoBytes?.let { HELPER.hashBytes(it) } ?: "no-photo"
        // Ties the transfer to both inputs, e.g. "h1:no-photo" when there is no photo, so a retry
        // with changed data or photo no longer matches.
        val sourceHash = "$snapshotHash:$photoHash"
        // Covers only the CV fields with the photo hidden, which is what the next transaction
        // stores, so validateTransfer can recompute it from the stored fields.
        val cvHash = HELPER.hashValue(hashedSnapshot)

        // The account fields go to the account document and the CV fields, photo hidden, to the
        // resume document with the transfer at "photo_pending"; CV fields not in the snapshot are
        // removed so that cv_hash matches the stored fields.
        val alreadyApplied = runInTransaction(userId) { transaction ->
            val pair = readSnapshots(transaction, accountRef, targetRef)
            if (!pair.account.exists() && !retryAuthorized) {
                throw SignInInvalidStateException()
            }
            if (isRequestCompleted(pair.target, requestId)) {
                // Completed since the first check: true makes the caller stop without uploading.
                return@runInTransaction true
            }
            val existing = getSignInTransfer(pair.target)
            if (retryAuthorized && existing != null) {
                validateTransfer(pair, requestId, sourceHash, "retry_authorized")
            }
            val cvFields = ResumeLibraryFields.knownSectionFieldNames.associateWith { hashedSnapshot[it] ?: FieldValue.delete() }
            // Merging keeps the account document's other fields; when targetRef equals accountRef
            // both writes land on that one document.
            transaction.set(accountRef, snapshot.filterKeys { it !in ResumeLibraryFields.knownSectionFieldNames }, SetOptions.merge())
            transaction.set(
                targetRef,
                cvFields + ("local_sign_in_transfer_v1" to buildPhotoPendingTransfer(requestId, sourceHash, cvHash, existing)),
                SetOptions.merge()
            )
            false
        }
        if (alreadyApplied) {
            return
        }

        verifyAccount(userId)
        // Runs between transactions; if it fails, the transfer stays at photo_pending with
        // matching hashes, the state resumeUpload checks when uploaded is false.
        uploadProfilePicture(userId, resumeId, photoBytes)

        // The real visibility is stored and the request marked complete.
        runInTransaction(userId) { transaction ->
            val pair = readSnapshots(transaction, accountRef, targetRef)
            // A request another run has already completed is left unwritten; otherwise the
            // transfer must still be at photo_pending with the same source hash and unchanged CV
            // fields.
            if (!isRequestCompleted(pair.target, requestId)) {
                validateTransfer(pair, requestId, sourceHash, "photo_pending")
                // The !! cannot fail here because validateTransfer has already thrown
                // SignInMismatchException when no transfer map exists.
                transaction.update(
                    targetRef,
                    mapOf(
                        "contact_info_visibility" to visibility.toMap(),
                        "local_sign_in_transfer_v1" to getSignInTransfer(pair.target)!! + ("stage" to "complete"),
                        "local_sign_in_completed_requests_v1" to appendCompletedRequest(pair.target, requestId),
                    )
                )
            }
        }
    }

    /**
     * The account's CV: the resume its active_resume_id names (a blank or missing id, or a resume
     * that no longer exists, is the default resume, the account document itself) with its CV
     * fields. Null when the account has no document yet.
     */
    suspend fun findAccountCv(accountId: String): CvRecord? {
        HELPER.validateSegment(accountId)
        val accountRef = firestore.a().document(accountId)
        return runInTransaction(accountId) { transaction ->
            val account = transaction.get(accountRef)
            if (!account.exists()) return@runInTransaction null
            var resumeId = account.getString("active_resume_id")?.takeIf(String::isNotBlank) ?: "default"
            HELPER.validateSegment(resumeId)
            // The default resume reuses the account snapshot instead of reading the same document
            // again.
            var target = if (resumeId == "default") account else transaction.get(resolveUserDocument(accountRef, resumeId))
            if (!target.exists()) {
                resumeId = "default"
                target = account
            }
            // The returned id is the one actually used, so a stale active_resume_id yields
            // "default".
            CvRecord(resumeId, (target.data ?: emptyMap()).filterKeys { it in ResumeLibraryFields.knownSectionFieldNames })
        }
    }

    /**
     * Checks an upload of this request that was already started: its transfer must be at
     * "complete" once uploaded, otherwise still at "photo_pending", for the same source hash.
     * Any mismatch throws SignInMismatchException.
     */
    suspend fun resumeUpload(
        requestId: String,
        userId: String,
        resumeId: String,
        uploaded: Boolean,
        sourceHash: String,
    ) {
        require(requestId.isNotBlank() && sourceHash.isNotBlank())
        HELPER.validateSegment(userId)
        HELPER.validateSegment(resumeId)
        val accountRef = firestore.a().document(userId)
        val targetRef = resolveUserDocument(accountRef, resumeId)
        // Only reads; nothing is written whether the check passes or throws.
        runInTransaction(userId) { transaction ->
            validateTransfer(readSnapshots(transaction, accountRef, targetRef), requestId, sourceHash, if (uploaded) "complete" else "photo_pending")
        }
    }

    companion object {
        /**
         * One PortableChecker instance is shared by every coordinator and by the companion
         * functions.
         */
        @JvmField val HELPER = PortableChecker(null)

        /**
         * Non-String entries and duplicates are dropped and a missing or non-list field starts
         * empty, e.g. [a, b] plus b gives [a, b] and plus c gives [a, b, c].
         */
        fun appendCompletedRequest(
            snapshot: DocumentSnapshot,
            requestId: String,
        ): List<String> {
            val completed = (snapshot.data?.get("local_sign_in_completed_requests_v1") as? List<*>)
                ?.filterIsInstance<String>()
            return (completed ?: emptyList()).plus(requestId).distinct()
        }

        /**
         * Builds a fresh transfer at photo_pending, dropping every key of existing except a
         * decision_id for the same request, which is kept with keep_account set to false.
         */
        fun buildPhotoPendingTransfer(
            requestId: String,
            sourceHash: String,
            cvHash: String,
            existing: Map<*, *>?,
        ): Map<String, Any> = buildMap {
            putAll(
                mapOf(
                    "request_id" to requestId,
                    "stage" to "photo_pending",
                    "source_hash" to sourceHash,
                    "cv_hash" to cvHash,
                )
            )
            // A decision made for the same request is carried over
            if (existing != null && existing["request_id"] == requestId) {
                val decisionId = existing["decision_id"] as? String
                if (decisionId != null) {
                    put("decision_id", decisionId)
                    put("keep_account", false)
                }
            }
        }

        /**
         * The account snapshot is reused when both references are equal, so the default resume is
         * read once; Firestore requires reads before writes in a transaction, and every caller
         * reads through here first.
         */
        fun readSnapshots(
            transaction: Transaction,
            accountRef: DocumentReference,
            targetRef: DocumentReference,
        ): TargetState {
            val account = transaction.get(accountRef)
            val target = if (targetRef == accountRef) account else transaction.get(targetRef)
            return TargetState(account, target)
        }

        /**
         * Null when the document has no data or the field is not a map.
         */
        fun getSignInTransfer(snapshot: DocumentSnapshot): Map<*, *>? {
            return snapshot.data?.get("local_sign_in_transfer_v1") as? Map<*, *>
        }

        /**
         * Passes only when request_id, stage and source_hash match and cv_hash equals the hash of
         * the CV fields now stored; a missing document throws SignInInvalidStateException, any
         * other mismatch SignInMismatchException.
         */
        fun validateTransfer(
            pair: TargetState,
            requestId: String,
            sourceHash: String,
            stage: String,
        ) {
            val accountSnap = pair.account
            val targetSnap = pair.target
            if (!accountSnap.exists() || !targetSnap.exists()) {
                throw SignInInvalidStateException()
            }
            val transfer = getSignInTransfer(targetSnap) ?: throw SignInMismatchException()
            val storedFields = (targetSnap.data ?: emptyMap()).filterKeys { it in ResumeLibraryFields.knownSectionFieldNames }
            // At "complete" the real visibility is stored, while cv_hash was computed with the photo hidden.
            val storedVisibility = storedFields["contact_info_visibility"] as? Map<*, *>
            val cvFields = if (stage == "complete" && storedVisibility != null) {
                storedFields + ("contact_info_visibility" to storedVisibility + ("photo" to false))
            } else {
                storedFields
            }
            val hash = transfer["source_hash"]
            // Only at retry_authorized may the stored transfer lack source_hash; at any other
            // stage a missing hash is a mismatch.
            val hashMatch = hash == sourceHash ||
                (stage == "retry_authorized" && hash == null)
            if (
                transfer["request_id"] != requestId ||
                transfer["stage"] != stage ||
                !hashMatch ||
                transfer["cv_hash"] != HELPER.hashValue(cvFields)
            ) {
                throw SignInMismatchException()
            }
        }

        /**
         * Only the literal slug "default" maps to the account document; any other slug names a
         * document in its resumes subcollection.
         */
        fun resolveUserDocument(
            accountRef: DocumentReference,
            slug: String,
        ): DocumentReference =
            if (slug == "default") accountRef else accountRef.collection("resumes").document(slug)

        /**
         * Although the parameter is named account, callers pass the target snapshot, where these
         * fields are written. Either a listed id or a transfer at complete for this request
         * suffices, so a request stays completed after a later request replaces the transfer.
         */
        fun isRequestCompleted(
            account: DocumentSnapshot,
            requestId: String,
        ): Boolean {
            val completed = account.data?.get("local_sign_in_completed_requests_v1") as? List<*>
            if (completed == null || !completed.contains(requestId)) {
                val transfer = getSignInTransfer(account)
                if (transfer == null || transfer["request_id"] != requestId || transfer["stage"] != "complete") {
                    return false
                }
            }
            return true
        }
    }
}
