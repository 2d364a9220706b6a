package unnamed

/** A user's resume library as read for copying into another account. */
data class ResumeLibraryState(
    val userId: String,
    val activeResumeId: String,
    val resumes: List<SnapshotEntry>,
)

/** One resume of such a library: its fields and its photo. */
data class SnapshotEntry(
    val id: String,
    val name: String,
    val fields: Map<String, Any?>,
    val totalFileBytes: ByteArray?,
)
