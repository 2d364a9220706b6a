package unnamed

/** The template chooser's position in its template list and the language of the preview CV. */
data class TemplateState(val templateIndex: Int, val language: AppLanguage)
