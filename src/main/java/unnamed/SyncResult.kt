/*
 * The two end states of one title sync. RetryLater asks for the sync to be tried again.
 */
package unnamed

/** How one queued title sync ended: done, or to be retried on the next trigger. */
enum class SyncResult {
    Completed,
    RetryLater,
}
