/*
 * Uploads a user's profile picture bytes to Firebase Storage and reports success as a Boolean. The
 * bytes are produced on the IO dispatcher through SuspendAction. The user must still be the
 * current, valid cached user at each step, so any change of user makes the result false.
 */
package unnamed

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class CloudAvatarUploader(
    val userProvider: () -> CacheEntry?,
    @Suppress("UNUSED_PARAMETER") otherSource: () -> Any?,
    val pictureSource: () -> List<Any>?,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * A null entry gives false; otherwise both a matching userId and isValid() are needed.
     */
    fun isCurrentUser(userId: String): Boolean {
        val entry = userProvider.invoke()
        if (entry == null) return false
        return (entry as CacheEntryImpl).info.userId == userId && entry.isValid()
    }

    suspend fun uploadProfilePicture(userId: String): Boolean {
        if (!isCurrentUser(userId)) return false
        try {
            val bytes = withContext(dispatcher, SuspendAction(this, null, 2)) as ByteArray?
            coroutineContext.ensureActive()
            if (!isCurrentUser(userId)) return false
            // Null bytes mean there is nothing to upload, which counts as success.
            if (bytes == null) return true
            val storage = FirebaseStorage.getInstance()
            val ref = storage.getReference("users/$userId/profilePicture.png")
            val metadataBuilder = StorageMetadata.Builder()
            metadataBuilder.setContentType("image/jpeg")
            val metadata = metadataBuilder.build()
            if (!isCurrentUser(userId)) return false
            val task = ref.putBytes(bytes, metadata)
            try {
                task.await()
            } catch (e: CancellationException) {
                // The upload is cancelled before the cancellation is rethrown.
                task.cancel()
                throw e
            }
            coroutineContext.ensureActive()
            // A finished upload still reports false if the user changed meanwhile.
            return isCurrentUser(userId)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the broad Exception catch below doesn't turn it into
            // false.
            throw e
        } catch (e: Exception) {
            return false
        }
    }

    companion object {
        const val NONE = 0
    }
}
