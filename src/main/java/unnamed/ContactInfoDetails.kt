/*
 * Seven string slots that default to empty and are reused across sections by position. isEmpty is
 * true only when all seven are blank, so an entry holding only whitespace counts as empty, while
 * one with just a start date does not.
 */
package unnamed

/**
 * One CV section entry as the editor saves it. Each section uses the fields in order: contact
 * (name, email, mobile, address, date of birth), career (company, job title, intro, description,
 * start date, end date), education (institution, qualification, grade, description, dates),
 * project (title, description, dates), reference (name, job title, company, mobile, email),
 * user-named (title, description); intro, key skills and interests keep their text in title.
 */
data class ContactInfoDetails(
    val title: String = "",
    val subtitle: String = "",
    val detail: String = "",
    val body: String = "",
    val extra: String = "",
    val startDate: String = "",
    val endDate: String = "",
) {
    fun isEmpty(): Boolean =
        listOf(title, subtitle, detail, body, extra, startDate, endDate).all { it.isBlank() }
}
