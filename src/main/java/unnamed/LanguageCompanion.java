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
}
