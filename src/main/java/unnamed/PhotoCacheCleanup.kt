/*
 * Deletes the app's local CV photo cache files from the files directory while holding a shared
 * mutex, checking session ownership before locking, after locking and before each file. The
 * owner's callback is told when the reset starts and, only if the run ends without throwing, when
 * it finishes. In lenient mode each failed deletion is reported with its file name and skipped.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CancellationException
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

/**
 * Deletes the local CV photo caches.
 *
 * Takes the local photo cache mutex before enumerating or deleting any file.
 * In strict mode listing and delete failures are thrown instead of reported.
 */
internal class PhotoCacheCleanup(
   private val ownershipCheck: () -> Boolean,
   private val owner: ResumeContentRepository,
   private val strict: Boolean,
) {
   /**
    * Ownership is checked before the callback and the lock, so a lost session throws without
    * signalling a reset start; any throw after that skips onResetFinished, because the finally
    * block only unlocks.
    */
   suspend operator fun invoke() {
      if (!ownershipCheck()) {
         throw CancellationException("Photo cleanup no longer owns this session")
      }
      owner.callback().onResetStarted()
      val mutex = ResumeContentRepository.localPhotoCacheMutex
      mutex.lock()
      try {
         // Checked again because the suspending lock() may have waited while another caller took
         // over the session.
         if (!ownershipCheck()) {
            throw CancellationException("Photo cleanup no longer owns this session")
         }
         val appDir = MyApplication.appContext.filesDir
         val thisDocumentTempPhotoFile =
            File(appDir, MyApplication.appContext.getString(R.string.file_name_add_photo))
         // listFiles returns null when the directory cannot be listed; in lenient mode only the
         // temp photo file is then cleaned.
         val photoFiles = appDir.listFiles(PhotoFileFilter())
         // Strict: a failed directory listing is an error.
         if (strict && photoFiles == null) {
            throw IOException("Could not list local CV photo caches")
         }
         val photoCleanupCandidates =
            listOf(thisDocumentTempPhotoFile) + (photoFiles ?: emptyArray())
         // The temp photo file may also match the filter, so entries are deduplicated by absolute
         // path to avoid handling the same file twice.
         val photoCleanupFiles = photoCleanupCandidates.distinctBy { it.absolutePath }
         for (file in photoCleanupFiles) {
            // This check sits outside the inner try, so its CancellationException always
            // propagates, even in lenient mode.
            if (!ownershipCheck()) {
               throw CancellationException("Photo cleanup no longer owns this session")
            }
            try {
               if (file.exists()) {
                  file.delete()
               }
               // The Boolean result of delete() is ignored; strict mode decides failure by whether
               // the file still exists.
               if (strict && file.exists()) {
                  throw IOException("Could not delete local CV photo cache")
               }
            } catch (exception: Exception) {
               if (strict) {
                  throw exception
               }
               ErrorReporter2.recordUnexpectedWithDefaults(
                  "ResumeContentRepository.deleteAllLocalCvPhotoCaches",
                  "delete_failed",
                  exception,
                  Collections.singletonMap<String, Any>(
                     "fileName",
                     file.name
                  ), 0
               )
            }
         }
      } finally {
         // Released on every path, including cancellation and strict failures, so other holders of
         // the cache mutex are not blocked.
         mutex.unlock(null)
      }
      owner.callback().onResetFinished()
   }
}
