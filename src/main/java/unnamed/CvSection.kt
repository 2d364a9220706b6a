package unnamed

/**
 * The CV's sections in the order a new resume lists them; key is how the order is stored.
 */
enum class CvSection(val key: String) {
    INTRO("intro"),
    CAREER("career"),
    EDUCATION("education"),
    KEY_SKILLS("key_skills"),
    PROJECTS("projects"),
    USER_NAMED("user_named"),
    INTERESTS("interests"),
    REFERENCES("references"),
    ;

    companion object {
        val defaultOrder: List<CvSection> = entries
    }
}
