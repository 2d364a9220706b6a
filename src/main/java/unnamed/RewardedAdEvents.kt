/*
 * Records offers in a set guarded by its own lock; marking a limit again adds nothing.
 */
package unnamed

/** Which rewarded-ad offers have been put in front of the user in this process. */
object RewardedAdEvents {
    private val promptsShown = mutableSetOf<DownloadLimit>()

    @JvmStatic
    fun markPromptShown(limit: DownloadLimit) {
        synchronized(promptsShown) { promptsShown.add(limit) }
    }
}
