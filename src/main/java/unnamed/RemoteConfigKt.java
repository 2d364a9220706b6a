/*
 * Reads Firebase Remote Config values whose keys are stored as Android string resources, resolving
 * each key through the context from MyApplication.companion before querying the config. The
 * readers are layered: getIntValue parses getStringValue, and getScoreWeights and
 * getMonetizationTier are built on these helpers. Several results also depend on
 * AppContextUtils.isEnglish. isTalentFeedEnabled additionally needs a stored country code that
 * matches a JobCountry entry.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;

public abstract class RemoteConfigKt {


    /**
     * True only when the remote boolean for flagResId is true and the app context reports English;
     * the config is read first, so it is queried even for non-English contexts.
     */
    public static final boolean isFlagEnabled(FirebaseRemoteConfig config, int flagResId) {
        return getBooleanValue(config, flagResId) && isConsentGranted();
    }

    public static final boolean isConsentGranted() {
        return AppContextUtils.isEnglish(MyApplication.companion.getAppContext());
    }

    /**
     * Returns false at once when no country code is stored. Otherwise three checks must all pass:
     * the talent-feed remote flag, an app_language resource that resolves through AppLanguage and
     * then Language to a non-null value, and a country code that equals, case-sensitively, the
     * toString of some JobCountry entry.
     */
    public static final boolean isTalentFeedEnabled(FirebaseRemoteConfig config) {
        config.getClass();
        MyApplication.AppContextHolder holder = MyApplication.companion;
        String countryCode = PlatformStorage.getCountryCode(holder.getAppContext());
        if (countryCode != null) {
            boolean flagValue = getBooleanValue(config, R.string.REMOTE_CONFIG_KEY_TALENT_FEED_ENABLED);
            boolean isConsentGranted = Language.Companion.fromCvLanguageOrNull(AppLanguage.Companion.fromLocalLanguageOrNull(holder.getAppContext().getString(R.string.app_language))) != null;
            EnumEntries countries = JobCountry.getEntries();
            boolean matched;
            l1:
            {
                // An empty entry list leaves matched false; otherwise the loop stops at the first
                // entry whose string equals the country code and sets matched true, or runs out
                // and sets it false.
                if (countries == null || !countries.isEmpty()) {
                    countries.getClass();
                    Iterator iterator = countries.iterator();

                    do {
                        if (!iterator.hasNext()) {
                            matched = false;
                            break l1;
                        }
                    } while (!countryCode.equals(iterator.next().toString()));

                    matched = true;
                    break l1;
                }

                matched = false;
            }

            boolean isSupportedCountry = matched;
            if (flagValue && isConsentGranted && isSupportedCountry) {
                return true;
            }
        }

        return false;
    }


    public static final boolean getBooleanValue(FirebaseRemoteConfig config, int stringId) {
        return config.getBoolean(MyApplication.companion.getAppContext().getString(stringId));
    }

    public static final String getStringValue(FirebaseRemoteConfig config, int stringId) {
        return config.getString(MyApplication.companion.getAppContext().getString(stringId));
    }

    /**
     * Builds the weights from fifteen remote integers in a fixed argument order; each key falls
     * back to its own literal default, so an unparseable T1 value still gives 30 while the other
     * keys keep their remote values.
     */
    public static final ScoreWeights getScoreWeights(FirebaseRemoteConfig config) {

        return new ScoreWeights(
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_COUNTRY_T1, 30),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_COUNTRY_T2, 15),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_LEVEL_EXEC, 20),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_LEVEL_MANAGER, 12),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_LEVEL_PROF, 6),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_STATUS_EMPLOYED, 8),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_STATUS_UNEMPLOYED, -6),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_DEVICE_DESKTOP, 10),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_DEVICE_TABLET, 3),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_PERF_HIGH, 10),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_PERF_AVG, 4),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_PERF_LOW, -10),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_MEDIA_HIGH, 10),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_IS_ENGLISH, 4),
                getIntValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_SCORE_IMPORTED_RESUME, 5)
        );

    }

    /**
     * Any value that toIntOrNull cannot parse yields defaultValue, including text such as "abc" or
     * a number beyond Int range like 2147483648; "-6" parses to -6.
     */
    public static final int getIntValue(FirebaseRemoteConfig config, int stringId, int defaultValue) {
        Integer parsed = StringsKt.toIntOrNull(getStringValue(config, stringId));
        return parsed != null ? parsed : defaultValue;
    }

    /**
     * Variant B when the lower-thresholds flag is true, A otherwise.
     */
    public static final ThresholdVariant getMonetizationTier(FirebaseRemoteConfig config) {
        return getBooleanValue(config, R.string.REMOTE_CONFIG_KEY_MONETIZATION_LOWER_THRESHOLDS) ? ThresholdVariant.B : ThresholdVariant.A;
    }

    /**
     * Rewrites only when the localized action_cv_settings label contains "CV" (case-sensitive);
     * otherwise text is returned unchanged. Lowercase forms also become uppercase, so "Import
     * resumes" becomes "Import CVs" and "your resume" becomes "your CV".
     */
    public static final String replaceResumeTerms(String text) {
        return !StringsKt.contains(MyApplication.companion.getAppContext().getString(R.string.action_cv_settings), "CV", false) ? text : StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(text, "Resumes", "CVs", false), "resumes", "CVs", false), "Resume", "CV", false), "resume", "CV", false);
    }

    public static final String getOnboardingImportSkipCta(FirebaseRemoteConfig config) {
        config.getClass();
        // Null for non-English contexts; otherwise the remote skip label, with resume terms
        // rewritten.
        return !AppContextUtils.isEnglish(MyApplication.companion.getAppContext()) ? null : replaceResumeTerms(getStringValue(config, R.string.REMOTE_CONFIG_KEY_ONBOARD_IMPORT_SKIP_CTA));
    }

}
