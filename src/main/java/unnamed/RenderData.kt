package unnamed

/**
 * The CV as the PDF renderer draws it: the contact entry (name, email, mobile, address, date of
 * birth), the extra contact fields, the intro, the listed sections and the one-text sections.
 */
data class RenderData(
    val personalInfo: ContactInfoDetails = ContactInfoDetails(),
    val contactDetails: ContactDetails = ContactDetails(),
    val intro: ContactInfoDetails = ContactInfoDetails(),
    val career: List<ContactInfoDetails> = emptyList(),
    val education: List<ContactInfoDetails> = emptyList(),
    val projects: List<ContactInfoDetails> = emptyList(),
    val customSections: List<ContactInfoDetails> = emptyList(),
    val keySkills: ContactInfoDetails = ContactInfoDetails(),
    val interests: ContactInfoDetails = ContactInfoDetails(),
    val references: List<ContactInfoDetails> = emptyList(),
)
