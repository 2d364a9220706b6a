package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Language's companion: looks up the CV languages.
 */
public final class LanguageCompanion {
    public LanguageCompanion(DefaultConstructorMarker marker) {
    }

    /** The language stored as this ordinal, or English for an unknown one. */
    public final Language fromOrdinalOrEnglish(int ordinal) {
        Language[] values = Language.values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : Language.English;
    }

    /** The language of the same name as the CV language; null for none or one this list lacks. */
    public final Language fromCvLanguageOrNull(AppLanguage cvLanguage) {
        if (cvLanguage == null) {
            return null;
        }
        for (Language language : Language.values()) {
            if (language.name().equalsIgnoreCase(cvLanguage.name())) {
                return language;
            }
        }
        return null;
    }
}
