/*
 * Coordinates a user's profile submission across Firestore and Cloud Storage, with the signed-in
 * account checked again and again. submitProfile first looks in a transaction for an already
 * finished request. If none is found, it filters and freezes the profile, reads the optional photo
 * on the IO dispatcher and hashes both. It then validates the stored transfer state, uploads or
 * deletes the photo, and validates once more. Every transaction goes through runTransaction, which
 * checks cancellation, the account and the write gate both inside and after the transaction, and
 * the companion holds stateless helpers sharing one SnapshotHelper.
 */
package unnamed

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Transaction
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.StorageMetadata
import java.io.File
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * accountProvider reports the current signed-in id, or null, and writeGate decides whether writes
 * for a uid are allowed; both are consulted by checkAccount before and after each remote step.
 */
internal class ProfileRepository(
    private val firestore: FirebaseFirestore,
    private val storage: FirebaseStorage,
    private val accountProvider: () -> String?,
    private val writeGate: (String?) -> Boolean,
) {
    /**
     * Used here only to read the photo file's bytes off the caller's thread.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * Puts the bytes as a JPEG at the profile picture path, or deletes the object there when bytes
     * is null, so passing null clears an earlier picture.
     */
    @Throws(StorageException::class)
    suspend fun uploadPhoto(uid: String, resumeId: String, bytes: ByteArray?) {
        checkAccount(uid)
        val path = ResumeLibraryRepository2.profilePictureStoragePath(uid, resumeId)
        val reference = storage.getReference(path)
        if (bytes != null) {
            val metadata = StorageMetadata.Builder().apply { setContentType("image/jpeg") }.build()
            val upload = reference.putBytes(bytes, metadata)
            try {
                upload.await()
            } catch (cancelled: CancellationException) {
                // Cancel the running upload before passing the cancellation on.
                upload.cancel()
                throw cancelled
            }
        } else {
            try {
                reference.delete().await()
            } catch (error: StorageException) {
                // A missing object is fine when there is nothing to delete.
                if (error.errorCode != -13010) throw error
            }
        }
        // A cancellation that arrives while the upload or delete finishes is raised here, before
        // the account is checked again.
        coroutineContext.ensureActive()
        checkAccount(uid)
    }

    /**
     * A signed-out account (null never equals uid) or a different account is reported as a
     * CancellationException, while a closed write gate throws IllegalStateException; the account
     * is checked first.
     */
    private fun checkAccount(uid: String) {
        if (accountProvider() != uid) throw CancellationException("Sign-in account changed")
        check(writeGate(uid)) { "Account writes are unavailable" }
    }

    /**
     * Writes nothing; it succeeds only if the transfer state has this requestId and sourceHash, a
     * stage of "complete" or "photo_pending" chosen by the complete flag, and a cv_hash that
     * matches the document's current public fields.
     */
    suspend fun updateProfile(
        requestId: String,
        uid: String,
        resumeId: String,
        complete: Boolean,
        sourceHash: String,
    ) {
        // Blank ids or hashes fail with IllegalArgumentException before any Firestore access.
        require(requestId.isNotBlank() && sourceHash.isNotBlank())
        snapshotHelper.validateSegment(uid)
        snapshotHelper.validateSegment(resumeId)
        val root = firestore.a().document(uid)
        // For "default" this is the root itself, so loadTransferPair reads just one document.
        val resume = resumeRef(root, resumeId)
        runTransaction(uid) { transaction ->
            val transferPair = loadTransferPair(transaction, root, resume)
            validateTransfer(transferPair, requestId, sourceHash, if (complete) "complete" else "photo_pending")
        }
    }

    // Runs the block in a Firestore transaction; the account is checked inside and after it.
    private suspend fun <T> runTransaction(uid: String, block: (Transaction) -> T): T {
        // The caller's context is captured because the block runs on the transaction's thread,
        // not in this coroutine.
        val callerContext = coroutineContext
        // Firestore may run this lambda more than once under contention, so cancellation and the
        // account are checked on every attempt.
        val result = firestore.runTransaction { transaction ->
            callerContext.ensureActive()
            checkAccount(uid)
            block(transaction)
        }.await()
        // The account may have changed while the transaction was awaited, so it is checked again
        // before the result is returned.
        callerContext.ensureActive()
        checkAccount(uid)
        return result
    }

    @Throws(NoSuchAlgorithmException::class, StorageException::class, SignInRequiredException::class)
    suspend fun submitProfile(
        requestId: String,
        uid: String,
        resumeId: String,
        profile: Map<String, Any?>,
        photoFile: File?,
        mode: WriteMode,
    ) {
        require(requestId.isNotBlank())
        snapshotHelper.validateSegment(uid)
        snapshotHelper.validateSegment(resumeId)
        // CREATE_ONLY is accepted only for the "default" resume.
        if (mode == WriteMode.CREATE_ONLY && resumeId != "default") throw SignInRequiredException()
        val root = firestore.a().document(uid)
        val resume = resumeRef(root, resumeId)
        val alreadyDone = runTransaction(uid) { transaction ->
            val transferPair = loadTransferPair(transaction, root, resume)
            // Without an existing root document, only CREATE_ONLY may go on.
            if (!transferPair.signIn.exists() && mode != WriteMode.CREATE_ONLY) throw SignInRequiredException()
            isSignInComplete(transferPair.transfer, requestId)
        }
        // A request already recorded as complete returns here, before the photo is read or any
        // hash is computed.
        if (alreadyDone) return
        val allowedFields = CvProfileFields.names + AccountSchema.SIGN_IN_ACCOUNT_FIELDS
        // Keys outside both field sets are dropped, and every kept value is passed through
        // freezeValue.
        val clean = profile.filterKeys { it in allowedFields }
            .mapValues { snapshotHelper.freezeValue(it.value) }
        val privatePhoto = withContext(dispatcher) { photoFile?.readBytes() }
        // Sign-in account fields are dropped here, so only CV fields reach the public profile.
        val publicProfile = clean.filterKeys { it in CvProfileFields.names }.toMutableMap()
        val storedVisibility = publicProfile["contact_info_visibility"] as? Map<*, *>
        // A missing or non-map visibility counts as empty; any non-String key or non-Boolean value
        // throws. For example, {"email": true} with no photo becomes {"email": true, "photo":
        // false}.
        val visibility = (storedVisibility ?: emptyMap<Any?, Any?>()).entries.associate { (key, value) ->
            require(key is String && value is Boolean) { "Invalid contact visibility snapshot" }
            key to value
        }.toMutableMap()
        if (privatePhoto == null) visibility["photo"] = false
        publicProfile["contact_info_visibility"] = visibility.toMap()
        // The public view never exposes the photo.
        val publicView = publicProfile + ("contact_info_visibility" to (visibility + ("photo" to false)))
        val diff = snapshotHelper.hashValue(clean)
        val photoHash = privatePhoto?.let { snapshotHelper.hashBytes(it) } ?: "no-photo"
        // The photo part makes the hash differ with and without a photo, for example
        // "<diff>:no-photo" when no photo is given.
        val sourceHash = "$diff:$photoHash"
        val publicHash = snapshotHelper.hashValue(publicView)
        val alreadyStored = runTransaction(uid) { transaction ->
            val transferPair = loadTransferPair(transaction, root, resume)
            // If another run completed the request between the two transactions, this returns true
            // and the method stops without validating or uploading.
            isSignInComplete(transferPair.transfer, requestId).also { done ->
                if (!done) validateTransfer(transferPair, requestId, sourceHash, "photo_pending")
            }
        }
        if (alreadyStored) return
        // Checked just before the upload so that no storage write happens for a changed account.
        checkAccount(uid)
        uploadPhoto(uid, resumeId, privatePhoto)
        // The transfer may have changed during the upload, so it is validated again unless the
        // request is already complete.
        runTransaction(uid) { transaction ->
            val transferPair = loadTransferPair(transaction, root, resume)
            if (!isSignInComplete(transferPair.transfer, requestId)) {
                validateTransfer(transferPair, requestId, sourceHash, "photo_pending")
            }
        }
    }

    private companion object {
        /**
         * One instance is shared by every repository.
         */
        val snapshotHelper = SnapshotHelper()

        /**
         * Non-string entries are dropped and requestId is appended, and distinct keeps the first
         * occurrence: ["a","b"] with "a" stays ["a","b"].
         */
        fun completedRequests(db: DocumentSnapshot, requestId: String): List<String> {
            val completed = (db.getData()?.get("local_sign_in_completed_requests_v1") as? List<*>)
                ?.filterIsInstance<String>()
            return ((completed ?: emptyList()) + requestId).distinct()
        }

        fun resolveResume(transaction: Transaction, root: DocumentReference, db: DocumentSnapshot, selected: String?): CvResult {
            // The order is the explicit selection, then a non-blank active_resume_id, then
            // "default".
            val resume = selected ?: db.getString("active_resume_id")?.takeIf(String::isNotBlank) ?: "default"
            snapshotHelper.validateSegment(resume)
            if (resume == "default") return CvResult("default", db.getString("default_resume_name"))
            val resumeDoc = transaction.get(resumeRef(root, resume))
            if (resumeDoc.exists()) return CvResult(resume, resumeDoc.getString("resume_name"))
            // A missing resume that was chosen explicitly is an error, while a missing active
            // resume falls back to the default one.
            if (selected != null) throw SignInRequiredException()
            return CvResult("default", db.getString("default_resume_name"))
        }

        fun pendingPhotoState(requestId: String, sourceHash: String, publicHash: String, existing: Map<String, Any?>?): Map<String, Any?> =
            buildMap {
                putAll(
                    mapOf(
                        "request_id" to requestId,
                        "stage" to "photo_pending",
                        "source_hash" to sourceHash,
                        "cv_hash" to publicHash,
                    )
                )
                // decision_id is carried over only when the existing state belongs to the same
                // request, and keep_account is then set to false.
                if (existing?.get("request_id") == requestId) {
                    (existing["decision_id"] as? String)?.let {
                        put("decision_id", it)
                        put("keep_account", false)
                    }
                }
            }

        fun loadTransferPair(
            transaction: Transaction,
            signIn: DocumentReference,
            transfer: DocumentReference?,
        ): TransferPair {
            val signInDoc = transaction.get(signIn)
            // Reuses the snapshot when both refer to the same document; a null transfer otherwise
            // throws IllegalArgumentException.
            val transferDoc = if (transfer == signIn) signInDoc else transaction.get(requireNotNull(transfer))
            return TransferPair(signInDoc, transferDoc)
        }

        /**
         * A missing or non-map field gives null.
         */
        fun readTransfer(db: DocumentSnapshot): Map<String, Any?>? =
            db.getData()?.get("local_sign_in_transfer_v1") as? Map<String, Any?>

        fun validateTransfer(documents: TransferPair, requestId: String, sourceHash: String, stage: String) {
            val signIn = documents.signIn
            val transfer = documents.transfer
            // A missing document means sign-in is required, while a present document without
            // transfer state is a mismatch.
            if (!signIn.exists() || !transfer.exists()) throw SignInRequiredException()
            val data = readTransfer(transfer) ?: throw TransferMismatchException()
            // cv_hash is compared with the hash of the transfer document's CV fields only.
            val public = (transfer.getData() ?: emptyMap()).filterKeys { it in CvProfileFields.names }
            // A retry may carry no source hash yet.
            val hasOwn = data["source_hash"] == sourceHash || stage == "retry_authorized" && data["source_hash"] == null
            // All four must hold: same request, the expected stage, an accepted source hash and an
            // unchanged public-field hash.
            if (data["request_id"] != requestId || data["stage"] != stage || !hasOwn || data["cv_hash"] != snapshotHelper.hashValue(public)) throw TransferMismatchException()
        }

        // Builds the "resumes/<resumeId>" document below the root.
        fun resumeRef(root: DocumentReference, resumeId: String): DocumentReference {
            // "default" maps to the root document itself, so the default resume's data lives on
            // the root.
            if (resumeId == "default") return root
            return root.collection("resumes").document(resumeId)
        }

        fun isSignInComplete(db: DocumentSnapshot, requestId: String): Boolean {
            val completed = db.getData()?.get("local_sign_in_completed_requests_v1") as? List<String> ?: emptyList()
            // A request counts as complete if it is in the completed list, or if the transfer
            // state names it with stage "complete".
            return requestId in completed || (readTransfer(db)?.let { it["request_id"] == requestId && it["stage"] == "complete" } ?: false)
        }
    }
}
