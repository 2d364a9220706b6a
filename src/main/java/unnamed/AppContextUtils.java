/*
 * Provides app-wide helpers that read string and bool resources to report the app language and
 * tablet layout, and that choose paywall reviews. The reviews come either per country and language
 * or per language only, depending on a remote config flag. openWebPage normalises user-typed text
 * into an http or https address, rejects anything else with a toast, and opens accepted addresses
 * in a Custom Tab tinted with the primary color.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import java.util.List;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.R;

public abstract class AppContextUtils {
    public static final Regex schemePattern = new Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://");
    /**
     * The whole string must be host:port with one to five port digits. The host is either letters,
     * digits, dots and dashes, or a bracketed hex-and-colon address. For example "localhost:8080"
     * and "[::1]:443" match, but "javascript:alert(1)" does not.
     */
    public static final Regex hostPortPattern = new Regex("^(([A-Za-z0-9.-]+)|(\\[[0-9A-Fa-f:]+\\])):\\d{1,5}$");

    public static final boolean isEnglish(Context context) {
        return Intrinsics.areEqual(context.getString(R.string.app_language), context.getString(R.string.language_english));
    }

    public static final AppLanguage getAppLanguage(Context context) {
        AppLanguage.Companion companion = AppLanguage.Companion;
        String language = context.getString(R.string.app_language);
        // A language value the companion does not recognise returns null, so the app falls back to
        // English.
        AppLanguage appLanguage = companion.fromLocalLanguageOrNull(language);
        return appLanguage == null ? AppLanguage.ENGLISH : appLanguage;
    }

    public static final List getPaywallReviews(Context context) {
        String language = context.getString(R.string.app_language);
        Object result;
        try {
            AppServices services = AppServices.INSTANCE;
            // Any throwable from the config read is wrapped as a Result failure rather than
            // propagated.
            result = RemoteConfigKt.getBooleanValue(AppServices.getRemoteConfig(), R.string.REMOTE_CONFIG_KEY_PAYWALL_REVIEWS_BY_COUNTRY_LANGUAGE);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // A failed config read counts as the flag being off.
        Boolean defaultValue = Boolean.FALSE;
        List list;
        if ((Boolean) (result instanceof Result.Failure ? defaultValue : result)) {
            String countryCode = PlatformStorage.getCountryCode(context);
            // A missing country code becomes an empty string, so the lookup still runs with the
            // language alone.
            list = CvReviews.reviewsFor(countryCode == null ? "" : countryCode, language);
        } else {
            // Languages with no testimonials entry get an empty list, never null.
            list = (List) Testimonials.languages.get(language);
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
        }
        return list;
    }

    /** The text before the first [delimiter], or all of it. */
    private static String cutAt(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static final boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    public static final void openWebPage(Context context, String str) {
        String strTrim = StringsKt.trim((CharSequence) str).toString();
        Uri uri = null;
        if (!StringsKt.isBlank(strTrim)) {
            boolean hasScheme = schemePattern.containsMatchIn(strTrim);
            boolean isAllowedHost = false;
            String hostPart;
            // Without a scheme, a colon before the path is only accepted as a host:port pair.
            if (hasScheme
                    || !StringsKt.contains(hostPart = cutAt(cutAt(cutAt(strTrim, '/'), '?'), '#'), ':', false)
                    || hostPortPattern.matches(hostPart)) {
                Uri uri2 = Uri.parse(hasScheme ? strTrim : "https://".concat(strTrim));
                String scheme = uri2.getScheme();
                if (scheme != null) {
                    String lowerScheme = scheme.toLowerCase(Locale.ROOT);
                    if (lowerScheme.equals("https") || lowerScheme.equals("http")) {
                        String host = uri2.getHost();
                        String host1;
                        // Plain http is only allowed for the local machine.
                        if ((host != null && !StringsKt.isBlank(host)) && (!lowerScheme.equals("http") || Intrinsics.areEqual(host1 = uri2.getHost(), "localhost") || Intrinsics.areEqual(host1, "127.0.0.1"))) {
                            isAllowedHost = true;
                        }
                        if (isAllowedHost) {
                            uri = uri2;
                        }
                    }
                }
            }
        }
        // Blank input, a rejected host part, a non-web scheme and a disallowed http host all
        // arrive here as null.
        if (uri == null) {
            Toasts.show(R.string.error_launch_webpage);
            return;
        }
        // The primary color tints the toolbar, navigation bar and status bar alike.
        int color = context.getColor(R.color.colorPrimary);
        CustomTabsIntent.Builder animationConfig = new CustomTabsIntent.Builder();
        CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();
        colorSchemeBuilder.setToolbarColor(color);
        colorSchemeBuilder.setNavigationBarColor(color);
        colorSchemeBuilder.setStatusBarColor(color);
        animationConfig.setDefaultColorSchemeParams(colorSchemeBuilder.build());
        animationConfig.build().launchUrl(context, uri);
    }
}
