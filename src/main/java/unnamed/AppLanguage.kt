/*
 * Maps each CV language to its tag and native name, and converts from the two forms the app
 * stores: a Language ordinal and a native-name string.
 */
package unnamed

/**
 * The CV's language. The order is fixed: it is the order of the sherlock example strings and of
 * SectionTitles' list. The CV language is stored as a Language ordinal (fromOrdinalOrEnglish). code is the language tag; localName is the
 * language's own name, the value of the app_language string (and of the review lists' keys).
 */
enum class AppLanguage(val code: String, val localName: String) {
    ENGLISH("en", "English"),
    GERMAN("de", "Deutsch"),
    FRENCH("fr", "Français"),
    SPANISH("es", "Español"),
    PORTUGUESE("pt", "Português"),
    ITALIAN("it", "Italiano"),
    POLISH("pl", "Polski"),
    TURKISH("tr", "Türkçe"),
    DUTCH("nl", "Nederlands"),
    INDONESIAN("in", "Bahasa Indonesia"),
    NORWEGIAN("no", "Norsk"),
    /**
     * SPANISH_MX and PORTUGUESE_BR carry region subtags, so code is not always a bare language
     * code.
     */
    SPANISH_MX("es-MX", "Español mexicano"),
    PORTUGUESE_BR("pt-BR", "Português Brasileiro"),
    VIETNAMESE("vi", "Tiếng Việt"),
    ROMANIAN("ro", "Română"),
    CZECH("cs", "Čeština"),
    GREEK("el", "Ελληνικά"),
    HUNGARIAN("hu", "Magyar"),
    CHINESE_TRADITIONAL("zh-TW", "繁體中文"),
    SWEDISH("sv", "Svenska"),
    FINNISH("fi", "Suomi"),
    DANISH("da", "Dansk"),
    SLOVAK("sk", "Slovenčina"),
    BULGARIAN("bg", "Български"),
    THAI("th", "ไทย");

    /**
     * Both lookups return the first match in declaration order; fromLocalLanguageOrNull compares
     * exactly, so null or a name differing in case or accents gives null.
     */
    companion object {
        /**
         * The language stored as this ordinal, or English for an unknown one. The stored ordinal is a
         * Language's (the CV language choosers and the account document keep Language), taken here by name.
         */
        @JvmStatic
        fun fromOrdinalOrEnglish(ordinal: Int): AppLanguage =
            Language.values().getOrNull(ordinal)?.let { language -> entries.firstOrNull { it.name == language.name.uppercase() } } ?: ENGLISH

        /** The language whose own name is the given one (the app_language string), or null. */
        @JvmStatic
        fun fromLocalLanguageOrNull(name: String?): AppLanguage? = entries.firstOrNull { it.localName == name }
    }
}
