package unnamed

/**
 * The CV's language. The stored value is the ordinal, so the order is fixed: it is the order of
 * the sherlock example strings and of SectionTitles' list. code is the language tag.
 */
enum class AppLanguage(val code: String) {
    ENGLISH("en"),
    GERMAN("de"),
    FRENCH("fr"),
    SPANISH("es"),
    PORTUGUESE("pt"),
    ITALIAN("it"),
    POLISH("pl"),
    TURKISH("tr"),
    DUTCH("nl"),
    INDONESIAN("in"),
    NORWEGIAN("no"),
    SPANISH_MX("es-MX"),
    PORTUGUESE_BR("pt-BR"),
    VIETNAMESE("vi"),
    ROMANIAN("ro"),
    CZECH("cs"),
    GREEK("el"),
    HUNGARIAN("hu"),
    CHINESE_TRADITIONAL("zh-TW"),
    SWEDISH("sv"),
    FINNISH("fi"),
    DANISH("da"),
    SLOVAK("sk"),
    BULGARIAN("bg"),
    THAI("th");

    companion object {
        /** The language stored as this ordinal, or English for an unknown one. */
        @JvmStatic
        fun fromOrdinalOrEnglish(ordinal: Int): AppLanguage = entries.getOrNull(ordinal) ?: ENGLISH

        /** The language whose tag is the given one (such as the app_language string), or null. */
        @JvmStatic
        fun fromLocalLanguageOrNull(code: String?): AppLanguage? = entries.firstOrNull { it.code == code }
    }
}
