/*
 * Lists thirteen languages; each constant carries a code string exposed through the code field,
 * and Companion holds one shared LanguageCompanion instance.
 */
package unnamed;

public enum Language {
    English(""),
    French(""),
    Spanish(""),
    German(""),
    Italian(""),
    Portuguese(""),
    Dutch(""),
    Polish(""),
    Turkish(""),
    Indonesian(""),
    Norwegian(""),
    Romanian(""),
    Vietnamese("");

    public static final LanguageCompanion Companion = new LanguageCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    public final String code;

    private Language(String code) {
        this.code = code;
    }
}
