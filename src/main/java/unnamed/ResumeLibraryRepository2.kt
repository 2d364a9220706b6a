/*
 * Moves resume profile photos between Firebase Storage and the app's files directory, keyed by
 * user id and resume id. The companion maps a resume id to both the local file and the remote
 * path, and gives the "default" resume special names in each. Copy, delete, read and upload catch
 * ordinary exceptions and report them through ErrorReporter2 as expected errors instead of
 * throwing. Cancellation is always rethrown so coroutine cancellation still propagates. Downloads
 * try the remote copy first and fall back to the local file.
 */
package unnamed

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.R

class ResumeLibraryRepository2(
    private val storage: FirebaseStorage,
    private val onCopyStarted: (String) -> Unit
) {
    companion object {
        @JvmStatic
        fun photoFile(resumeId: String): File {
            // The default resume takes its local file name from a string resource, while for
            // example resumeId "abc" maps to resume_abc_photo.jpg.
            val name = if (resumeId == "default") {
                ProfileSettingsSink.appContext().getString(R.string.file_name_add_photo)
            } else {
                "resume_${resumeId}_photo.jpg"
            }
            return File(ProfileSettingsSink.appContext().filesDir, name)
        }

        /** The default resume's photo sits beside the user document; each other resume's under its own id. */
        @JvmStatic
        fun profilePictureStoragePath(userId: String, resumeId: String): String =
            if (resumeId == "default") "users/$userId/profilePicture.png" else "users/$userId/resumes/$resumeId/profilePicture.png"
    }

    /**
     * Every local file read, write and delete runs on this dispatcher, which keeps disk work off
     * the caller's dispatcher.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Returns true only when both the remote upload and the local write succeed; a null or blank
     * source, missing photo bytes or any caught failure gives false.
     */
    suspend fun copyPhotoIfNeeded(userId: String, sourceResumeId: String?, targetResumeId: String): Boolean {
        if (sourceResumeId.isNullOrBlank()) return false
        // The bytes may come from the remote copy or from the local fallback in
        // downloadPhotoBytes.
        val bytes = downloadPhotoBytes(userId, sourceResumeId) ?: return false
        // onCopyStarted receives the user id once before the upload and again after the upload
        // completes.
        onCopyStarted(userId)
        try {
            val storagePath = profilePictureStoragePath(userId, targetResumeId)
            val metadataBuilder = StorageMetadata.Builder()
            metadataBuilder.setContentType("image/jpeg")
            storage.getReference(storagePath).putBytes(bytes, metadataBuilder.build()).await()
            onCopyStarted(userId)
            withContext(ioDispatcher) {
                photoFile(targetResumeId).writeBytes(bytes)
            }
            return true
        } catch (error: CancellationException) {
            throw error
        } catch (throwable: Exception) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.USER_FLOW_EXPECTED,
                "ResumeLibraryRepository.copyPhotoIfNeeded",
                "photo_copy_skipped",
                mapOf<String, Any?>("sourceWasDefault" to (sourceResumeId == "default"), "message" to throwable.message),
                0,
            )
        }
        return false
    }

    /**
     * Long.MAX_VALUE sets no size limit on the download, and any non-cancellation failure turns
     * into null so that the local file is tried next. Null comes back only when both sources lack
     * the photo.
     */
    suspend fun downloadPhotoBytes(userId: String, resumeId: String): ByteArray? {
        return try {
            storage.getReference(profilePictureStoragePath(userId, resumeId)).getBytes(Long.MAX_VALUE).await()
        } catch (error: CancellationException) {
            throw error
        } catch (ignored: Exception) {
            null
        } ?: withContext(ioDispatcher) {
            val file = photoFile(resumeId)
            if (file.exists()) file.readBytes() else null
        }
    }

    /**
     * The local file is deleted first, whatever happens remotely, and a remote failure is reported
     * instead of thrown.
     */
    suspend fun deletePhoto(userId: String, resumeId: String) {
        withContext(ioDispatcher) {
            photoFile(resumeId).delete()
        }
        try {
            storage.getReference(profilePictureStoragePath(userId, resumeId)).delete().await()
        } catch (error: CancellationException) {
            throw error
        } catch (throwable: Exception) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.USER_FLOW_EXPECTED,
                "ResumeLibraryRepository.deletePhoto",
                "photo_delete_skipped",
                mapOf<String, Any?>("message" to throwable.message),
                0,
            )
        }
    }

    /**
     * Unlike downloadPhotoBytes, this has no local fallback and reports every remote failure
     * before returning null.
     */
    suspend fun readPhotoBytesOrNull(userId: String, resumeId: String): ByteArray? {
        return try {
            storage.getReference(profilePictureStoragePath(userId, resumeId)).getBytes(Long.MAX_VALUE).await()
        } catch (error: CancellationException) {
            throw error
        } catch (throwable: Exception) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.USER_FLOW_EXPECTED,
                "ResumeLibraryRepository.readPhotoBytesOrNull",
                "photo_read_skipped",
                mapOf<String, Any?>("resumeIsDefault" to (resumeId == "default"), "message" to throwable.message),
                0,
            )
            null
        }
    }

    suspend fun uploadMergePhotoIfNeeded(userId: String, resumeId: String, photoBytes: ByteArray?) {
        // With no bytes there is nothing to upload, so the method returns without touching
        // storage.
        if (photoBytes == null) return
        try {
            val metadataBuilder = StorageMetadata.Builder()
            metadataBuilder.setContentType("image/jpeg")
            val metadata = metadataBuilder.build()
            storage.getReference(profilePictureStoragePath(userId, resumeId)).putBytes(photoBytes, metadata).await()
        } catch (error: CancellationException) {
            throw error
        } catch (throwable: Exception) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.USER_FLOW_EXPECTED,
                "ResumeLibraryRepository.uploadMergePhotoIfNeeded",
                "photo_upload_skipped",
                mapOf<String, Any?>("resumeId" to resumeId, "message" to throwable.message),
                0,
            )
        }
    }
}
