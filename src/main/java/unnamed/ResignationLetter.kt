/*
 * Every field defaults to empty and the tone to DEFAULT, so ResignationLetter() is a blank letter.
 */
package unnamed

data class ResignationLetter(
    val company: String = "",
    val jobTitle: String = "",
    val managerName: String = "",
    val userName: String = "",
    val lastDay: String = "",
    val tone: ResignationTone = ResignationTone.DEFAULT,
)
