/*
 * Plain value types for a CV read from an uploaded file: ResumeData holds the single-valued fields
 * as strings and each repeated section as a list of one of the item classes below. Being data
 * classes, two reads with the same values compare equal, and copy() gives edited versions without
 * changing the first.
 */
package unnamed

/**
 * The CV the resume-import function read from an uploaded file, field by field as its response
 * names them; missing fields are "".
 */
data class ResumeData(
    val name: String,
    val email: String,
    val phoneNumber: String,
    val address: String,
    val personalStatement: String,
    val experience: List<ExperienceItem>,
    val education: List<EducationItem>,
    val keySkills: String,
    val projects: List<ProjectItem>,
    val interests: String,
    val references: List<ReferenceItem>,
)

/**
 * Dates stay plain strings here; nothing in these classes parses or checks their format.
 */
data class ExperienceItem(
    val employer: String,
    val jobTitle: String,
    val details: String,
    val startDate: String,
    val endDate: String,
)

data class EducationItem(
    val school: String,
    val qualification: String,
    val grade: String,
    val details: String,
    val startDate: String,
    val endDate: String,
)

data class ProjectItem(
    val projectTitle: String,
    val projectDetails: String,
)

data class ReferenceItem(
    val fullName: String,
    val email: String,
    val phoneNumber: String,
    val jobTitle: String,
    val employer: String,
)
