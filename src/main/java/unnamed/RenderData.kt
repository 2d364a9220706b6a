package unnamed

/**
 * The CV as the PDF renderer draws it, in the order CvSectionLoader reads it: the contact entry
 * (name, email, mobile, address, date of birth), the extra contact fields, the intro, career,
 * education, key skills, projects, the custom sections, interests and references.
 */
data class RenderData(
    val personalInfo: ContactInfoDetails = ContactInfoDetails(),
    val contactDetails: ContactDetails = ContactDetails(),
    val intro: ContactInfoDetails = ContactInfoDetails(),
    val career: List<ContactInfoDetails> = emptyList(),
    val education: List<ContactInfoDetails> = emptyList(),
    val keySkills: ContactInfoDetails = ContactInfoDetails(),
    val projects: List<ContactInfoDetails> = emptyList(),
    val customSections: List<ContactInfoDetails> = emptyList(),
    val interests: ContactInfoDetails = ContactInfoDetails(),
    val references: List<ContactInfoDetails> = emptyList(),
)
