package unnamed

/** How many resumes a library copy brought over, and how many the size limit left out. */
data class ResumeMergeCounts(val copied: Int, val skipped: Int)
