/*
 * Computes adaptive banner sizes in dp from a requested width and the screen size in the
 * application context's display metrics. Anchored sizes derive a height from the width and clamp
 * it against a share of the screen height. Inline sizes use a given or screen-derived maximum
 * height. The public methods differ only in the orientation they pass on: 0 for current, 1 for
 * portrait, 2 for landscape, as in Android's Configuration values.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AdSizeFactory {
    private AdSizeFactory() {
    }

    /**
     * Ignores its int argument.
     */
    public AdSizeFactory(int i) {
        this();
    }

    // Screen height in dp for the given orientation (0 = current); width when the other orientation is requested.
    private static int getScreenDp(Context context, int i) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Example: density 2.0 and heightPixels 1600 give 800 dp.
        if (i == resources.getConfiguration().orientation || i == 0) {
            return MathUtils.roundToInt(displayMetrics.heightPixels / displayMetrics.density);
        }
        return MathUtils.roundToInt(displayMetrics.widthPixels / displayMetrics.density);
    }

    // Height follows the width, capped at 15% of the screen height (at most 90 dp) and never below 50 dp.
    private static BannerSize createAnchoredAdSize(Context context, int i, int i2) {
        int screenDp = getScreenDp(context, i2);
        // Example: an 800 dp screen gives 120, which is capped to 90; a 400 dp screen gives 60.
        int coerceAtMost = Math.min(90, MathUtils.roundDown(screenDp * 0.15d));
        // Above 655 dp the height scales from 728x90, 633 to 655 gives 81, 527 to 632 scales from
        // 468x60, 433 to 526 gives 68, and anything smaller scales from 320x50. For example, width
        // 360 gives 56.25, rounded to 56, and on a 400 dp screen min(56, 60) stays 56.
        int round = i > 655 ? MathUtils.roundToInt((i / 728.0f) * 90) : i > 632 ? 81 : i > 526 ? MathUtils.roundToInt((i / 468.0f) * 60) : i > 432 ? 68 : MathUtils.roundToInt((i / 320.0f) * 50);
        int height = Math.max(Math.min(round, coerceAtMost), 50);
        return new BannerSize(i, height, 52, null);
    }

    // Height follows the width (at least 100 dp), capped at 20% of the screen height (at most 150 dp) and never below 50 dp.
    private static BannerSize createLargeAnchoredAdSize(Context context, int i, int i2) {
        int screenDp = getScreenDp(context, i2);
        int coerceAtMost = Math.min(150, MathUtils.roundDown(screenDp * 0.2d));
        // Example: width 400 gives 125; on an 800 dp screen the cap is min(150, 160) = 150, so the
        // height is 125.
        int round = MathUtils.roundToInt((i / 320.0f) * 100);
        int height = Math.max(Math.min(Math.max(100, round), coerceAtMost), 50);
        return new BannerSize(i, height, 28, null);
    }

    @ExperimentalApi
    public final BannerSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int i) {
        return createAnchoredAdSize(context, i, 0);
    }

    public final BannerSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int i) {
        return getInlineAdaptiveBannerAdSize(i, getScreenDp(context, 0));
    }

    public final BannerSize getInlineAdaptiveBannerAdSize(int i, int i2) {
        // Heights under 50 only log a warning; the size is still built unless the next check
        // fails.
        if (i2 < 50) {
            LogSink logSink = ads_mobile_sdk.f11.a;
            ads_mobile_sdk.f11.c("The maximum height set for the inline adaptive ad size was " + i2 + " dp, which is below the minimum recommended value of 50 dp.", null);
        }
        // Zero or negative heights are reported through AdErrors and yield null instead of a size.
        if (i2 < 1) {
            AdErrors.error("Invalid maxHeight for inline adaptive banner: " + i2);
            return null;
        }
        return new BannerSize(i, i2, 44, null);
    }

    @ExperimentalApi
    public final BannerSize getLandscapeAnchoredAdaptiveBannerAdSize(Context context, int i) {
        return createAnchoredAdSize(context, i, 2);
    }

    public final BannerSize getLandscapeInlineAdaptiveBannerAdSize(Context context, int i) {
        return getInlineAdaptiveBannerAdSize(i, getScreenDp(context, 2));
    }

    public final BannerSize getLargeAnchoredAdaptiveBannerAdSize(Context context, int i) {
        return createLargeAnchoredAdSize(context, i, 0);
    }

    public final BannerSize getLargeLandscapeAnchoredAdaptiveBannerAdSize(Context context, int i) {
        return createLargeAnchoredAdSize(context, i, 2);
    }

    public final BannerSize getLargePortraitAnchoredAdaptiveBannerAdSize(Context context, int i) {
        return createLargeAnchoredAdSize(context, i, 1);
    }

    @ExperimentalApi
    public final BannerSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int i) {
        return createAnchoredAdSize(context, i, 1);
    }

    public final BannerSize getPortraitInlineAdaptiveBannerAdSize(Context context, int i) {
        return getInlineAdaptiveBannerAdSize(i, getScreenDp(context, 1));
    }
}
