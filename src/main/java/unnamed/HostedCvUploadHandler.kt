/*
 * A function object run after the PDF upload. It sends the prepared field map to the user
 * document, then calls onSuccess, or deletes the stored file and calls onError.
 */
package unnamed

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.storage.StorageReference

/**
 * Runs once the hosted CV's PDF is uploaded: writes the hosted-CV fields to the user document.
 * The contact visibilities are written only when updateHostedPublicVisibility is set. When that
 * write fails, the uploaded PDF is deleted again (FailureHandler kind 2 reports a failed delete).
 */
class HostedCvUploadHandler(
    val service: SaveFirestoreService,
    val ref: DocumentReference,
    val fields: HashMap<String, Any?>,
    val onSuccess: (() -> Unit)?,
    val updateHostedPublicVisibility: Boolean,
    val onError: (() -> Unit)?,
    val storageRef: StorageReference,
) : () -> Unit {
    override fun invoke() {
        // This removes the key from the map that was passed in, so fields.size in the failure log
        // counts the map after the removal.
        if (!updateHostedPublicVisibility) fields.remove("hosted_cv_contact_visibilities")
        ref.update(fields)
            .addOnSuccessListener { onSuccess?.invoke() }
            .addOnFailureListener { error ->
                SaveFirestoreService.logWriteFailure(fields.size, error, "SaveFirestoreService.uploadCvForHosting")
                // The delete stops a failed document write from leaving a public PDF behind. A
                // failed delete goes only to FailureHandler.
                storageRef.delete().addOnFailureListener(FailureHandler(2))
                // onError runs at once, without waiting for the delete to finish.
                onError?.invoke()
            }
    }
}
