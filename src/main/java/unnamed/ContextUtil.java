/*
 * Picks the default CV language from the app language, and falls back to English whenever
 * Language.Companion.fromCvLanguageOrNull finds no match.
 */
package unnamed;

import android.content.Context;

/**
 * Context lookups for the onboarding screens.
 */
public final class ContextUtil {
    private ContextUtil() {
    }

    /**
     * The CV language the device's app language suggests: the Language of the same name, or
     * English when the app language has none.
     */
    public static Language getDefaultLanguage(Context context) {
        Language language = Language.Companion.fromCvLanguageOrNull(AppContextUtils.getAppLanguage(context));
        return language == null ? Language.English : language;
    }
}
