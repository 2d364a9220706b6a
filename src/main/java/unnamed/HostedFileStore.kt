/*
 * Removes hosted resume PDFs from Firebase Storage. A file name maps to public-resumes/<name>.pdf,
 * and the delete suspends until the storage task finishes.
 */
package unnamed

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import kotlinx.coroutines.tasks.await

/**
 * The hosted (public) PDFs of the library's resumes.
 */
class HostedFileStore(
    private val storage: FirebaseStorage,
    private val userDoc: (String) -> DocumentReference,
    private val resumesCollection: (String) -> CollectionReference,
) {
    /** Deletes a resume's hosted PDF; a resume never hosted, or a PDF already gone, is fine. */
    suspend fun deleteHostedFile(fileName: String?) {
        // A null, empty or whitespace-only name returns here, so storage is never called.
        if (fileName.isNullOrBlank()) return
        try {
            storage.getReference("public-resumes/$fileName.pdf").delete().await()
        } catch (error: StorageException) {
            // Only a not-found error is swallowed. Every other storage error, and any other
            // exception type, reaches the caller.
            if (error.errorCode != StorageException.ERROR_OBJECT_NOT_FOUND) throw error
        }
    }
}
