/*
 * Maps stored ordinals and AppLanguage values onto Language, and orders the picker's choices. All
 * three lookups read Language.values() in declaration order.
 */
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
        // A negative or too-large ordinal gives English. The stored value is an ordinal, so
        // reordering Language's constants changes which language it reads as.
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : Language.English;
    }

    /** The language of the same name as the CV language; null for none or one this list lacks. */
    public final Language fromCvLanguageOrNull(AppLanguage cvLanguage) {
        if (cvLanguage == null) {
            return null;
        }
        for (Language language : Language.values()) {
            // Names match without regard to case, so AppLanguage.ENGLISH finds Language.English.
            if (language.name().equalsIgnoreCase(cvLanguage.name())) {
                return language;
            }
        }
        return null;
    }

    /**
     * The languages the onboarding picker lists: the selected one first, then the device default
     * when it differs, then every other language in declaration order.
     */
    public final java.util.List<Language> buildSelectionList$app(Language selected, Language defaultLanguage) {
        java.util.ArrayList<Language> list = new java.util.ArrayList<>();
        list.add(selected);
        // When the selected language is the default, it is added only once.
        if (defaultLanguage != selected) {
            list.add(defaultLanguage);
        }
        for (Language language : Language.values()) {
            // contains skips the one or two languages already added, so each language appears
            // exactly once. Example with languages A, B, C and D, selected C and default A: C, A,
            // B, D.
            if (!list.contains(language)) {
                list.add(language);
            }
        }
        return list;
    }
}
