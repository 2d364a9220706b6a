package content

/** What the Plus contact-support page shows; blank until the user writes to support. */
data class PlusContent(val title: String = "", val message: String = "")
