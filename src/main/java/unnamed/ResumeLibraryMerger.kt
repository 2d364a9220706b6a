/*
 * Moves resumes between accounts in Firestore. fetchUserResumeState builds a ResumeLibraryState
 * from a user document plus that user's resume collection, and copyMergeSnapshot writes such a
 * snapshot into another user's collection. Copying keeps a running library count capped at ten and
 * gives each copy a name that is unique without regard to case. Each copy is stored through
 * localStore before remoteStore is asked to upload its photo, and skipped copies are reported
 * once, after the loop.
 */
package unnamed

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import java.util.Locale
import kotlinx.coroutines.tasks.await
import mivirio.cvbuilder.R

/**
 * Copies resumes from a library snapshot into the current user's account, deduping names against
 * the existing library, and reads a user's resume library.
 */
class ResumeLibraryMerger(
    private val clientProvider: (String) -> DocumentReference,
    private val userProvider: (String) -> CollectionReference,
    private val resumeNamer: TaggedHolder,
    private val remoteStore: ResumeLibraryRepository2,
    private val messenger: Analytics,
    private val progressReporter: (String) -> Unit,
    private val localStore: suspend (String, DocumentReference, Map<String, Any?>) -> Unit,
) {
    /**
     * Returns how many resumes were copied and how many were skipped; a snapshot taken from the
     * same user is not copied, and both counts are zero.
     */
    suspend fun copyMergeSnapshot(
        userId: String,
        snapshot: ResumeLibraryState,
        entries: List<LibraryEntry>,
    ): ResumeMergeCounts {
        if (snapshot.userId == userId) {
            return ResumeMergeCounts(copied = 0, skipped = 0)
        }
        // Names are compared after lowercasing with Locale.US, so "CV" and "cv" clash.
        val existingNames = LinkedHashSet<String>().apply {
            entries.forEach { add(it.displayName.lowercase(Locale.US)) }
        }
        // Starts at the number of existing entries and grows with each copy; once it reaches ten,
        // every remaining source is skipped. For example, with 8 existing entries two resumes are
        // copied and the rest skipped.
        var remainingCapacity = entries.size
        var copied = 0
        var skipped = 0
        // The active resume sorts first and "default" next, so those are copied before the limit
        // cuts in; the sort is stable, so other resumes keep their order.
        val sourceResumes = snapshot.resumes.sortedWith(compareByDescending<SnapshotEntry> { it.id == snapshot.activeResumeId }.thenByDescending { it.id == "default" })

        sourceResumes.forEach { source ->
            if (remainingCapacity >= 10) {
                skipped += 1
                return@forEach
            }
            // A blank source name falls back to the namer's default title, and the name is cut to
            // 60 characters and trimmed again.
            var candidateName = resumeNamer.titleOrDefault(null, false)
            var normalizedCandidateName = source.name.trim()
            if (normalizedCandidateName.isBlank()) {
                normalizedCandidateName = candidateName
            }
            val truncatedName = normalizedCandidateName.take(60).trim()
            if (!truncatedName.isBlank()) {
                candidateName = truncatedName
            }
            var attemptedName = candidateName
            var suffix = 2
            // Append " (n)" while the name is taken, keeping the result within 60 characters
            while (attemptedName.lowercase(Locale.US) in existingNames) {
                val suffixText = " ($suffix)"
                // The base is shortened to leave room for the suffix: a taken 60-character name
                // keeps 56 characters plus " (2)", then " (3)", and so on until the name is free.
                attemptedName = candidateName.take(60 - suffixText.length).trimEnd() + suffixText
                suffix += 1
            }
            val copyDoc = userProvider.invoke(userId).document()
            // Only known section fields are carried over; the name, schema version and both server
            // timestamps are then set on the copy.
            val copySnapshot = source.fields.filterKeys { it in ResumeLibraryFields.knownSectionFieldNames }.toMutableMap()
            copySnapshot["resume_name"] = attemptedName
            copySnapshot["schema_version"] = 1
            copySnapshot["created_at"] = FieldValue.serverTimestamp()
            copySnapshot["updated_at"] = FieldValue.serverTimestamp()
            progressReporter.invoke(userId)
            localStore(userId, copyDoc, copySnapshot)
            progressReporter.invoke(userId)
            // The upload runs after the document is stored and receives the size that
            // fetchUserResumeState read for this resume.
            remoteStore.uploadMergePhotoIfNeeded(userId, copyDoc.id, source.totalFileBytes)
            existingNames += attemptedName.lowercase(Locale.US)
            remainingCapacity += 1
            copied += 1
        }
        // One analytics event and one expected-error record per merge, carrying the skipped count.
        if (skipped > 0) {
            messenger.logEvent(R.string.analysis_event_resume_library_max_limit, null)
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.USER_FLOW_EXPECTED,
                "ResumeLibraryRepository.copyMergeSnapshotIntoCurrentUser",
                "max_limit_reached",
                mapOf("skippedCount" to skipped),
                0,
            )
        }
        return ResumeMergeCounts(copied = copied, skipped = skipped)
    }

    /**
     * The active id falls back to sourceUid when the user document has no active_resume_id, and to
     * "default" when the result is blank.
     */
    suspend fun fetchUserResumeState(userId: String, sourceUid: String): ResumeLibraryState {
        var activeId = sourceUid
        val userData = clientProvider.invoke(userId).get().await()
        val active = userData.getString("active_resume_id")
        if (active != null) activeId = active
        val resumes = ArrayList<SnapshotEntry>()
        // The user document itself holds the "default" resume when it carries any resume fields
        userData.data?.takeIf { data -> data.keys.any { it in ResumeLibraryFields.knownSectionFieldNames } }?.let { data ->
            val defaultName = resumeNamer.titleOrDefault(userData.getString("default_resume_name"), true)
            // A "default" entry is listed only when the user document holds at least one known
            // section field; its title comes from default_resume_name.
            val base = (resumeNamer.mergeContactVisibility(data, true) as Map<String, Any?>)
            resumes += SnapshotEntry(
                id = "default",
                name = defaultName,
                totalFileBytes = remoteStore.readPhotoBytesOrNull(userId, "default"),
                fields = base,
            )
        }
        val collection = userProvider.invoke(userId).get().await()
        collection.documents.forEach { doc ->
            val data = doc.data ?: return@forEach
            val name = resumeNamer.titleOrDefault(doc.getString("resume_name"), false)
            resumes += SnapshotEntry(
                id = doc.id,
                name = name,
                fields = (resumeNamer.mergeContactVisibility(data, false) as Map<String, Any?>),
                totalFileBytes = remoteStore.readPhotoBytesOrNull(userId, doc.id),
            )
        }
        return ResumeLibraryState(
            userId = userId,
            activeResumeId = if (!activeId.isBlank()) activeId else "default",
            resumes = resumes,
        )
    }
}
