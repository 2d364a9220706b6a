package unnamed

/** The section slots chosen in a resume, kept to restore them when a switch fails. */
data class ResumeSelectionPrefs(
    val careerHistory: Int,
    val education: Int,
    val projects: Int,
    val referees: Int,
    val customSection: Int,
)
