/*
 * cancel() forwards to Job.cancel, so calling it again after the job ends does nothing.
 */
package unnamed

import kotlinx.coroutines.Job

/** A pending request that its owner can cancel; wraps the job that waits for it. */
class RequestHandle(private val job: Job) {
    fun cancel() {
        job.cancel()
    }
}
