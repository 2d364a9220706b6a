/*
 * A completion callback that ignores the finished task's result and then issues one Firestore
 * update with the stored fields. On success it calls onSuccess; on failure it logs the field count
 * and the error, then calls onError.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference

/**
 * Runs when the hosted PDF's delete finishes, whatever its outcome (a PDF that was never uploaded
 * is already gone): writes the fields that take the hosted CV down.
 */
class PublicResumeListener(
    val service: SaveFirestoreService,
    val ref: DocumentReference,
    val fields: HashMap<String, Any?>,
    val onError: () -> Unit,
    val onSuccess: () -> Unit,
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        ref.update(fields)
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { error ->
                SaveFirestoreService.logWriteFailure(fields.size, error, "SaveFirestoreService.fetchPublicResumeUrl")
                // For each update, the listeners call exactly one of onSuccess or onError.
                onError()
            }
    }
}
