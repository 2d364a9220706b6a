/*
 * Gives PhotoCacheCleanup this repository, the ownership check and a false flag, and hands the
 * reset callback out through callback(); the mutex sits in the companion, so every instance shares
 * one lock.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * The local CV content, as PhotoCacheCleanup uses it: one lock guards the local CV photo caches,
 * and a reset of the content is told to the callback when it starts and once it has finished.
 */
class ResumeContentRepository(private val callback: ResetCallback) {

    interface ResetCallback {
        fun onResetStarted()
        fun onResetFinished()
    }

    fun callback(): ResetCallback = callback

    /** Deletes the photo of the CV and those of the library's resumes; a failed delete is reported, not thrown. */
    suspend fun deleteAllLocalCvPhotoCaches(ownershipCheck: () -> Boolean) = PhotoCacheCleanup(ownershipCheck, this, false)()

    companion object {
        @JvmField val localPhotoCacheMutex = Mutex()
    }
}
