/*
 * Chooses which canned testimonial list to show for a country code and a language name. English in
 * two specific countries gets one of two fixed lists. Every other pair falls back to a
 * per-language list held in Testimonials.languages, or to an empty list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

import mivirio.cvbuilder.R;

public abstract class CvReviews {
    public static final List indianReviews = CollectionsKt.listOf(new Review[]{new Review("Arjun P.", R.drawable.review_gaurav, "This is the best CV creation / editing tool you'll find online."), new Review("Meera T.", R.drawable.review_harshika, "Such a great app for creating your CV with the help of AI Assistant tools."), new Review("Deepak V.", R.drawable.review_raj, "Amazing app 🤩 Simple to use, a variety of themes, automatically prints your CV.")});
    public static final List southAfricanReviews = CollectionsKt.listOf(new Review[]{new Review("Thabo N.", R.drawable.review_sizwe, "Easy to use. Very handy tool to have for any job seeker."), new Review("Lerato D.", R.drawable.review_abongile, "This app + AI = Perfect combo 🙌❤️👌🔥"), new Review("Nomvula K.", R.drawable.review_zimkhitha, "Best app ever.")});

    /**
     * The country is only checked together with the language, so a call like ("IN", "Hindi") skips
     * the fixed list and is looked up under "Hindi" in the language map. Both arguments must be
     * non-null because equals is called on them.
     */
    public static final List reviewsFor(String str, String str2) {
        if (str.equals("IN") && str2.equals("English")) {
            return indianReviews;
        }
        // Reached when the pair is not India with English; any pair other than "ZA" with "English"
        // goes to the per-language lookup.
        if (!str.equals("ZA") || !str2.equals("English")) {
            List list = (List) Testimonials.languages.get(str2);
            // A language with no entry gives an empty list rather than null, so callers can
            // iterate without a check.
            return list == null ? CollectionsKt.emptyList() : list;
        }
        return southAfricanReviews;
    }
}
