package unnamed

/** What a CV download asks the PDF generator for: the whole CV, or only the contact details. */
data class CvPdfRequest(val contactOnly: Boolean)
