/*
 * Manages a user's library of resumes in Firestore. The default resume is the account document
 * `users/{uid}` itself, and every other resume is a document in its `resumes` subcollection. The
 * active resume id lives in shared preferences and is mirrored to the account document's
 * `active_resume_id`. Switching sets the local id, reloads the CV cache through
 * `waitForActiveResumeReady`, and only then writes remotely, rolling back on failure. Writes pass
 * `requireWriteAccess`, and several methods recheck the current uid after each await so that state
 * belonging to a newly signed-in account is left untouched.
 */
package unnamed

import com.google.firebase.storage.FirebaseStorage
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await
import mivirio.cvbuilder.R
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * `authGate` is the storage instance shared by both file stores, and `canWriteAccount` is asked
 * about every write together with the current-uid check.
 */
class ResumeLibraryRepository(
    private val firestore: FirebaseFirestore,
    authGate: FirebaseStorage,
    preferences: SharedPreferences,
    private val analytics: Analytics,
    stringProvider: (Int) -> String,
    private val languageProvider: CvLanguageProvider,
    private val resumeSyncer: CvFirestoreRepository,
    private val canWriteAccount: (String) -> Boolean,
) {
    private val resumePrefs = ResumePreferences(preferences)
    private val resumeMetadataStore = TaggedHolder(8, preferences, stringProvider)
    /**
     * Receives `requireWriteAccess` so photo copies and deletions are refused under the same
     * conditions as document writes.
     */
    private val resumeFileStore = ResumeLibraryRepository2(authGate, this::requireWriteAccess)
    private val hostedFileStore = HostedFileStore(authGate, this::userDoc, this::resumesCollection)
    /**
     * Built from this repository's own method references, so merged resumes are written through
     * the same batch and write check as `createResume`.
     */
    private val resumeSyncRunner = ResumeLibraryMerger(
        this::userDoc,
        this::resumesCollection,
        resumeMetadataStore,
        resumeFileStore,
        analytics,
        this::requireWriteAccess,
        this::writeNewResume,
    )

    /**
     * Copies another account's library into the signed-in one. Zero counts come back when there is
     * no snapshot or the snapshot already belongs to this uid, for example when the same account
     * signs in again.
     */
    suspend fun migrateResumes(snapshot: ResumeLibraryState?): ResumeMergeCounts {
        val uid = CvDataProvider.getCurrentUserId() ?: throw NotSignedInException
        if (snapshot == null || snapshot.userId == uid) return ResumeMergeCounts(0, 0)
        val entries = listResumes()
        return resumeSyncRunner.copyMergeSnapshot(uid, snapshot, entries)
    }

    /** The signed-in user's library as it stands now, to be copied into another account; null when signed out. */
    suspend fun snapshot(): ResumeLibraryState? {
        val uid = CvDataProvider.getCurrentUserId() ?: return null
        return resumeSyncRunner.fetchUserResumeState(uid, resumePrefs.getActiveResumeId())
    }

    /**
     * Creates a blank or copied resume, writes it, copies the source photo if any, and makes the
     * new resume active. Throws when signed out, when the name is invalid or the library is full,
     * and when the copy source is missing.
     */
    suspend fun createResume(customId: String, resumeKind: ResumeFileKind) {
        val uid = CvDataProvider.getCurrentUserId() ?: throw NotSignedInException
        val entries = listResumes()
        // The name is checked before the size limit, so an invalid name is reported even when the
        // library is full.
        val resumeName = TaggedHolder.validateName(customId, entries)
        // The signed-in list always ends with the default entry, so nine subcollection resumes
        // plus the default already give 10 and the request is refused.
        if (entries.size >= 10) {
            analytics.logEvent(R.string.analysis_event_resume_library_max_limit, null)
            throw ResumeLimitReachedException
        }
        // `document()` with no argument makes a fresh random id locally; nothing is written until
        // `writeNewResume`.
        val ref = resumesCollection(uid).document()
        val resumeId = ref.id
        val data: MutableMap<String, Any?> = when (resumeKind) {
            BlankResume -> {
                val language = Language.Companion.fromOrdinalOrEnglish(languageProvider.currentContentLanguage())
                hashMapOf(
                    "resume_name" to resumeName,
                    "schema_version" to 1,
                    "created_at" to FieldValue.serverTimestamp(),
                    "updated_at" to FieldValue.serverTimestamp(),
                    "cv_language" to language.name,
                    "cv_template_name" to "BlueClassic",
                    "cv_template_color" to 0,
                    "cv_page_size" to "A4",
                    "cv_page_size_has_been_selected" to false,
                    "contact_info_visibility" to TaggedHolder.defaultContactVisibility(),
                    "cv_settings" to hashMapOf(
                        "cv_settings_name_font_size" to 24.0f,
                        "cv_settings_title_font_size" to 14.0f,
                        "cv_settings_normal_font_size" to 11.0f,
                        "cv_settings_margin_size" to 30.0f,
                    ),
                    "num_career_sections" to 1,
                    "num_education_sections" to 1,
                    "num_project_sections" to 1,
                    "num_user_named_sections" to 1,
                    "num_reference_sections" to 1,
                    "cv_section_order" to CvSection.defaultOrder.joinToString(",") { it.key },
                )
            }
            is CopiedResume -> {
                val source = fetchResumeFields(resumeKind.sourceResumeId) ?: throw ResumeNotFoundException
                // When copying the default, the source is the account document, which is why the
                // flag is passed. Only keys in `knownSectionFieldNames` survive, so no other
                // account-document field is carried into the copy.
                val copied = (resumeMetadataStore.mergeContactVisibility(source, resumeKind.sourceResumeId == "default") as Map<String, Any?>)
                    .filterKeys { ResumeLibraryFields.knownSectionFieldNames.contains(it) }
                    .toMutableMap()
                // These four keys are always overwritten, so the copy gets its own name and
                // timestamps instead of the source's.
                copied["resume_name"] = resumeName
                copied["schema_version"] = 1
                copied["created_at"] = FieldValue.serverTimestamp()
                copied["updated_at"] = FieldValue.serverTimestamp()
                copied
            }
        }
        writeNewResume(uid, ref, data)
        // Checked again after the commit's await so the photo copy below is skipped, by throwing,
        // if the account changed meanwhile.
        requireWriteAccess(uid)
        val sourceId = (resumeKind as? CopiedResume)?.sourceResumeId
        val photoCopied = resumeFileStore.copyPhotoIfNeeded(uid, sourceId, resumeId)
        // Photo visibility is turned on only when a photo file was actually copied for the new id.
        if (photoCopied) {
            markCopiedResumePhotoVisible(uid, ref, resumeId)
        }
        // Selecting through `reselectResume` records the current id and section choices as the
        // rollback target if loading the new resume fails.
        reselectResume(resumeId)
        val bundle = Bundle()
        bundle.putString("item_name", if (resumeKind is CopiedResume) "copy" else "blank")
        analytics.logEvent(R.string.analysis_event_resume_library_create, bundle)
    }

    /**
     * Deletes a non-default resume, its hosted file and its photo. If it was active, the most
     * recently updated remaining resume is selected instead.
     */
    suspend fun deleteResume(id: String) {
        val uid = CvDataProvider.getCurrentUserId() ?: throw NotSignedInException
        val resumeId = id
        if (resumeId == "default") throw CannotDeleteDefaultException
        val ref = resumesCollection(uid).document(resumeId)
        val snapshot = ref.get().await()
        if (!snapshot.exists()) throw ResumeNotFoundException
        // The hosted file name is read from the document before the document is deleted, since it
        // cannot be read afterwards.
        hostedFileStore.deleteHostedFile(snapshot.getString("hosted_cv_file_name"))
        requireWriteAccess(uid)
        ref.delete().await()
        // Computed after the delete's await, so an account switch during the delete leaves the new
        // account's active id alone.
        val wasActive = CvDataProvider.getCurrentUserId() == uid && resumePrefs.getActiveResumeId() == resumeId
        // Falls back to the default at once and drops cached CV data, so nothing keeps pointing at
        // the deleted document while a better fallback is looked up.
        if (wasActive) {
            setActiveResumeId("default")
            resumePrefs.setDefaultSectionsChosen()
            val cvRepository = resumeSyncer
            cvRepository.clearCache()
            cvRepository.invalidateCache()
            resumeSyncer.resetActiveResume()
        }
        resumeFileStore.deletePhoto(uid, resumeId)
        // The checks are repeated around `resolveLatestResumeId` so that a sign-out, or a resume
        // picked by the user during the awaits, is not overridden. For example, if resume B was
        // updated after the default, B becomes active.
        if (wasActive && CvDataProvider.getCurrentUserId() == uid && resumePrefs.getActiveResumeId() == "default") {
            val fallbackId = resolveLatestResumeId(uid)
            if (CvDataProvider.getCurrentUserId() == uid && resumePrefs.getActiveResumeId() == "default") {
                ErrorReporter2.recordExpected(
                    ErrorReporter2.INSTANCE,
                    RetryReason.USER_FLOW_EXPECTED,
                    "ResumeLibraryRepository.deleteResume",
                    "active_resume_delete_fallback",
                    mapOf("fallbackIsDefault" to (fallbackId == "default")),
                    0,
                )
                reselectResume(fallbackId)
            }
        }
        analytics.logEvent(R.string.analysis_event_resume_library_delete, null)
    }

    /**
     * Returns the default entry alone, marked active, when signed out. Otherwise it returns the
     * subcollection resumes newest-updated first, with entries missing `updated_at` last, followed
     * by the default entry.
     */
    suspend fun listResumes(): List<LibraryEntry> {
        val uid = CvDataProvider.getCurrentUserId()
        if (uid == null) {
            val entries = listOf(LibraryEntry("default", resumeMetadataStore.titleOrDefault(null, true), true, true, null, null))
            logResumeLibraryState(entries)
            return entries
        }
        val userSnapshot = userDoc(uid).get().await()
        val activeId = resumePrefs.getActiveResumeId()
        val defaultEntry = LibraryEntry(
            "default",
            resumeMetadataStore.titleOrDefault(userSnapshot.getString("default_resume_name"), true),
            true,
            activeId == "default",
            userSnapshot.getTimestamp("default_resume_updated_at"),
            userSnapshot.getTimestamp("time_first_seen"),
        )
        val snapshot = resumesCollection(uid).get().await()
        val entries = snapshot.documents
            .map { doc ->
                LibraryEntry(
                    doc.id,
                    resumeMetadataStore.titleOrDefault(doc.getString("resume_name"), false),
                    false,
                    doc.id == activeId,
                    doc.getTimestamp("updated_at"),
                    doc.getTimestamp("created_at"),
                )
            }
            .sortedByDescending { it.updatedAt } + listOf(defaultEntry)
        // No entry matches the stored active id, for example when that resume was deleted
        // elsewhere, so the active resume falls back to the default.
        if (entries.any { it.isActive }) {
            logResumeLibraryState(entries)
            return entries
        }
        ErrorReporter2.recordExpected(
            ErrorReporter2.INSTANCE,
            RetryReason.USER_FLOW_EXPECTED,
            "ResumeLibraryRepository.listResumes",
            "missing_active_resume_fallback",
            mapOf("resumeCount" to entries.size),
            0,
        )
        // The default with all section choices set to 1 is passed as the rollback target.
        // `selectResume` throws on failure, so reaching the next line means the switch succeeded.
        selectResume("default", "default", ResumeSelectionPrefs(1, 1, 1, 1, 1))
        val updatedEntries = entries.map {
            LibraryEntry(it.id, it.displayName, it.isDefault, it.id == "default", it.updatedAt, it.createdAt)
        }
        logResumeLibraryState(updatedEntries)
        return updatedEntries
    }

    fun userDoc(uid: String): DocumentReference = firestore.collection("users").document(uid)

    fun resumesCollection(uid: String): CollectionReference = userDoc(uid).collection("resumes")

    /**
     * Creates or replaces `ref` in the same batch as a no-op update of the account document, so a
     * resume is never written under a missing account document.
     */
    suspend fun writeNewResume(uid: String, ref: DocumentReference, data: Map<String, Any?>) {
        requireWriteAccess(uid)
        val batch = firestore.batch()
        // An empty update fails the whole batch when the account document is missing.
        batch.update(userDoc(uid), emptyMap<String, Any>())
        batch.set(ref, data)
        batch.commit().await()
    }

    /**
     * Reading one document is enough to answer. If the account changed during the read, a
     * cancellation is thrown instead of answering for the wrong user.
     */
    suspend fun hasRemoteResumes(): Boolean {
        val uid = CvDataProvider.getCurrentUserId() ?: return false
        val snapshot = resumesCollection(uid).limit(1).get().await()
        coroutineContext.ensureActive()
        if (CvDataProvider.getCurrentUserId() != uid) {
            throw CancellationException("Resume library account changed")
        }
        return !snapshot.isEmpty
    }

    /**
     * True when the account document holds any known section field. It is false when signed out,
     * when the document is missing, or when it has none of those fields.
     */
    suspend fun hasKnownSections(): Boolean {
        val uid = CvDataProvider.getCurrentUserId() ?: return false
        val snapshot = userDoc(uid).get().await()
        val fields = snapshot.data ?: return false
        return fields.keys.any { key -> ResumeLibraryFields.knownSectionFieldNames.contains(key) }
    }

    /**
     * Returns a new mutable map of the resume's fields, taken from the account document for
     * "default". Null when signed out or when the document does not exist.
     */
    suspend fun fetchResumeFields(id: String): Map<String, Any?>? {
        val uid = CvDataProvider.getCurrentUserId() ?: return null
        val resumeId = id
        val snapshot = if (resumeId == "default") {
            userDoc(uid).get().await()
        } else {
            resumesCollection(uid).document(resumeId).get().await()
        }
        if (snapshot.exists()) {
            val data = snapshot.data
            if (data != null) return LinkedHashMap<String, Any?>(data)
        }
        return null
    }

    /**
     * Like `writeNewResume`, but uses update, so a missing resume document makes the commit fail
     * with NOT_FOUND, which `renameResume` relies on.
     */
    suspend fun updateResumeFields(uid: String, ref: DocumentReference, data: Map<String, Any?>) {
        requireWriteAccess(uid)
        val batch = firestore.batch()
        batch.update(userDoc(uid), emptyMap<String, Any>())
        batch.update(ref, data)
        batch.commit().await()
    }

    /**
     * Candidates without a timestamp are dropped, and the latest is chosen in epoch milliseconds.
     * For example, A at 1000 and default at 2000 gives "default". With no timestamps at all the
     * result is also "default".
     */
    suspend fun resolveLatestResumeId(uid: String): String {
        val userSnapshot = userDoc(uid).get().await()
        val snapshot = resumesCollection(uid).get().await()
        val candidates = snapshot.documents
            .filter { it.exists() }
            .map { it.id to it.getTimestamp("updated_at")?.toDate()?.time } +
            listOf("default" to userSnapshot.getTimestamp("default_resume_updated_at")?.toDate()?.time)
        val latest = candidates
            .filter { it.second != null }
            .maxByOrNull { it.second ?: 0L }
        return latest?.first ?: "default"
    }

    /**
     * Renames a resume after checking the name against all other entries. The default's name is
     * stored on the account document, and other names on their own document.
     */
    suspend fun renameResume(id: String, value: String) {
        val uid = CvDataProvider.getCurrentUserId() ?: throw NotSignedInException
        val resumeId = id
        // The resume itself is excluded, so keeping its current name is not refused as a
        // duplicate.
        val otherEntries = listResumes().filter { it.id != resumeId }
        val name = TaggedHolder.validateName(value, otherEntries)
        if (resumeId == "default") {
            requireWriteAccess(uid)
            val resumeDoc = userDoc(uid)
            resumeDoc.update(
                mapOf(
                    "default_resume_name" to name,
                    "default_resume_updated_at" to FieldValue.serverTimestamp(),
                )
            ).await()
        } else {
            val ref = resumesCollection(uid).document(resumeId)
            try {
                updateResumeFields(uid, ref, mapOf("resume_name" to name, "updated_at" to FieldValue.serverTimestamp()))
            } catch (error: FirebaseFirestoreException) {
                // A missing resume document is reported as the library's own not-found error
                // instead of the raw Firestore one.
                if (error.code == FirebaseFirestoreException.Code.NOT_FOUND) throw ResumeNotFoundException
                throw error
            }
        }
        analytics.logEvent(R.string.analysis_event_resume_library_rename, null)
    }

    /**
     * Switches the active resume locally, waits until its data has loaded, then stores the choice
     * remotely. Analytics are logged only on full success. `previousId` and `previousSelection`
     * are what gets restored if any step fails.
     */
    suspend fun selectResume(id: String, previousId: String, previousSelection: ResumeSelectionPrefs) {
        val targetId = id
        val uid = CvDataProvider.getCurrentUserId() ?: throw NotSignedInException
        // The default needs no existence check because it is the account document.
        if (targetId != "default") {
            val doc = resumesCollection(uid).document(targetId).get().await()
            if (!doc.exists()) throw ResumeNotFoundException
        }
        val changed = setActiveResumeId(targetId)
        // A different resume starts with fresh section choices, and the old ones come back from
        // `previousSelection` on rollback.
        if (changed) resumePrefs.setDefaultSectionsChosen()
        try {
            waitForActiveResumeReady()
            requireWriteAccess(uid)
            userDoc(uid).update(mapOf("active_resume_id" to targetId)).await()
        } catch (cancellation: CancellationException) {
            if (CvDataProvider.getCurrentUserId() == uid) {
                saveChosenSections(previousId, previousSelection, changed)
                val cvRepository = resumeSyncer
                cvRepository.clearCache()
                cvRepository.invalidateCache()
                if (changed) resumeSyncer.resetActiveResume()
            }
            throw cancellation
        } catch (error: Exception) {
            if (CvDataProvider.getCurrentUserId() == uid) {
                // Unlike the cancellation branch, this also reloads the previous resume before
                // rethrowing.
                rollbackActiveResumeSelection(previousId, previousSelection, changed)
            }
            throw error
        }
        analytics.logEvent(R.string.analysis_event_resume_library_select, null)
    }

    /**
     * Uses the current section choices from preferences, each defaulting to 1 when unset, as the
     * rollback target for the switch.
     */
    suspend fun reselectResume(id: String) {
        val prefs = resumePrefs.preferences
        selectResume(
            id,
            resumePrefs.getActiveResumeId(),
            ResumeSelectionPrefs(
                prefs.getInt(ResumePreferences.getResourceString(R.string.career_key_chosen_section), 1),
                prefs.getInt(ResumePreferences.getResourceString(R.string.education_key_chosen_section), 1),
                prefs.getInt(ResumePreferences.getResourceString(R.string.projects_key_chosen_section), 1),
                prefs.getInt(ResumePreferences.getResourceString(R.string.references_key_chosen_section), 1),
                prefs.getInt(ResumePreferences.getResourceString(R.string.user_named_key_chosen_section), 1),
            ),
        )
    }

    /**
     * Reload failures are only reported, never thrown, so the caller's original error is the one
     * that propagates.
     */
    suspend fun rollbackActiveResumeSelection(id: String, selection: ResumeSelectionPrefs, persist: Boolean) {
        val resumeId = id
        saveChosenSections(resumeId, selection, persist)
        val failure = runCatching { waitForActiveResumeReady() }.exceptionOrNull()
        if (failure != null) {
            ErrorReporter2.recordUnexpectedWithDefaults(
                "ResumeLibraryRepository.rollbackActiveResumeSelection",
                "reload_previous_failed",
                failure,
                mapOf("rollbackResumeId" to resumeId),
                0,
            )
        }
    }

    /**
     * Drops both caches and waits for a fresh remote load of the active resume, throwing an
     * IllegalStateException when it does not succeed.
     */
    suspend fun waitForActiveResumeReady() {
        val cvRepository = resumeSyncer
        cvRepository.clearCache()
        cvRepository.invalidateCache()
        if (!cvRepository.awaitRemoteCache()) {
            error("Active resume document is not ready")
        }
        // Stops here if the coroutine was cancelled during the wait, so `onActiveResumeReady` is
        // never signalled for an abandoned switch.
        coroutineContext.ensureActive()
        resumeSyncer.onActiveResumeReady()
    }

    /**
     * Adopts the account document's `active_resume_id`, treating missing or blank as "default".
     */
    suspend fun syncActiveResumeIdFromRemote() {
        val uid = CvDataProvider.getCurrentUserId() ?: return
        val snapshot = userDoc(uid).get().await()
        val remoteId = snapshot.getString("active_resume_id").orEmpty()
        val resumeId = remoteId.ifBlank { "default" }
        // The local id is updated before the existence check, so a missing remote resume is
        // briefly active until the fallback below resets it.
        val changed = setActiveResumeId(resumeId)
        val exists = resumeId == "default" || resumesCollection(uid).document(resumeId).get().await().exists()
        if (!exists) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.USER_FLOW_EXPECTED,
                "ResumeLibraryRepository.syncActiveResumeIdFromRemote",
                "invalid_active_resume_fallback",
                mapOf("remoteActiveWasBlank" to remoteId.isBlank()),
                0,
            )
            // Reselecting the default also rewrites `active_resume_id` remotely, so the missing id
            // is not adopted again on the next sync.
            reselectResume("default")
        } else {
            if (changed) resumePrefs.setDefaultSectionsChosen()
            waitForActiveResumeReady()
        }
    }

    /**
     * Starts a signed-in user without remote resumes on their first resume, the default one that
     * the user document holds: it becomes the active resume, with fresh section choices when the
     * active id changed.
     */
    fun createInitialResume() {
        if (setActiveResumeId("default")) resumePrefs.setDefaultSectionsChosen()
    }

    /**
     * Blank ids become "default". For example, with "abc" active, passing "" stores "default",
     * refreshes the syncer before the write and returns true. Passing the current id writes the
     * same value and returns false.
     */
    fun setActiveResumeId(id: String): Boolean {
        val resumeId = id.ifBlank { "default" }
        if (resumePrefs.getActiveResumeId() != resumeId) resumeSyncer.refresh()
        val previousId = resumePrefs.getActiveResumeId()
        resumePrefs.preferences.edit {
            putString("multi_resume_active_resume_id", resumeId)
        }
        return previousId != resumeId
    }

    fun getActiveResumeId(): String {
        return resumePrefs.getActiveResumeId()
    }

    /**
     * Always restores the id, but overwrites the five section choices only when `persist` is true,
     * which in the callers means the id had changed.
     */
    fun saveChosenSections(id: String, selection: ResumeSelectionPrefs, persist: Boolean) {
        setActiveResumeId(id)
        if (persist) {
            resumePrefs.preferences.edit {
                putInt(ResumePreferences.getResourceString(R.string.career_key_chosen_section), selection.careerHistory)
                putInt(ResumePreferences.getResourceString(R.string.education_key_chosen_section), selection.education)
                putInt(ResumePreferences.getResourceString(R.string.projects_key_chosen_section), selection.projects)
                putInt(ResumePreferences.getResourceString(R.string.references_key_chosen_section), selection.referees)
                putInt(ResumePreferences.getResourceString(R.string.user_named_key_chosen_section), selection.customSection)
            }
        }
    }

    /**
     * Null when signed out, and otherwise the document matching the stored active id.
     */
    fun getActiveResumeDoc(): DocumentReference? {
        val id = resumePrefs.getActiveResumeId()
        val uid = CvDataProvider.getCurrentUserId() ?: return null
        return if (id == "default") userDoc(uid) else resumesCollection(uid).document(id)
    }

    /**
     * Depends only on the stored id, so it works while signed out as well.
     */
    fun getResumeFile(): File {
        val id = resumePrefs.getActiveResumeId()
        return ResumeLibraryRepository2.photoFile(id)
    }

    /**
     * The dotted key updates only the nested photo flag inside `contact_info_visibility`. Failures
     * other than cancellation are reported and swallowed, so resume creation still completes.
     */
    suspend fun markCopiedResumePhotoVisible(uid: String, ref: DocumentReference, resumeId: String) {
        try {
            updateResumeFields(uid, ref, mapOf(
                "contact_info_visibility.photo" to true,
                "updated_at" to FieldValue.serverTimestamp(),
            ))
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            ErrorReporter2.recordUnexpectedWithDefaults(
                "ResumeLibraryRepository.markCopiedResumePhotoVisible",
                "visibility_update_failed",
                error,
                mapOf("resumeId" to resumeId),
                0,
            )
        }
    }

    /**
     * Uses set with merge instead of update, so the write also succeeds when the account document
     * does not exist yet.
     */
    suspend fun clearActiveResume() {
        val uid = CvDataProvider.getCurrentUserId() ?: throw NotSignedInException
        if (setActiveResumeId("default")) {
            resumePrefs.setDefaultSectionsChosen()
        }
        requireWriteAccess(uid)
        userDoc(uid).set(mapOf("active_resume_id" to "default"), SetOptions.merge()).await()
    }

    /**
     * Throws an IllegalStateException unless `uid` is still the signed-in user and
     * `canWriteAccount` allows it.
     */
    fun requireWriteAccess(uid: String) {
        if (CvDataProvider.getCurrentUserId() == uid && canWriteAccount(uid)) {
            return
        }
        error("Account writes are unavailable while the session is being recovered")
    }

    /**
     * Records Crashlytics keys for crash reports. With no active entry, the active resume is
     * reported as the default.
     */
    private fun logResumeLibraryState(entries: List<LibraryEntry>) {
        val activeEntry = entries.firstOrNull { it.isActive }
        val resumeCount = entries.size
        FirebaseCrashlytics.getInstance().setCustomKey("resume_library_resume_count", resumeCount)
        FirebaseCrashlytics.getInstance().setCustomKey("resume_library_active_is_default", activeEntry?.isDefault ?: true)
        FirebaseCrashlytics.getInstance().setCustomKey("resume_library_has_extra_resumes", entries.any { !it.isDefault })
    }
}
