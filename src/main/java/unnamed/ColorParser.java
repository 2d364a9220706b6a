/*
 * Turns a color string into a packed ARGB int. Strings that match COLOR_PATTERN are split into hex
 * pairs and assembled here, and every other string falls back to
 * android.graphics.Color.parseColor.
 */
package unnamed;

import android.graphics.Color;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ColorParser {
    public static final Regex COLOR_PATTERN = new Regex("^#([A-Fa-f0-9]{2})([A-Fa-f0-9]{2})([A-Fa-f0-9]{2})([A-Fa-f0-9]{2})?$");

    // Parses #RRGGBB or #RRGGBBAA; anything else goes to Color.parseColor.
    public static final int parseColor(String str) {
        // Throws NullPointerException for a null input before any matching.
        str.getClass();
        MatchResult match = COLOR_PATTERN.find(str, 0);
        if (match == null) {
            return Color.parseColor(str);
        }
        String str2 = (String) match.getGroupValues().get(1);
        String str3 = (String) match.getGroupValues().get(2);
        String str4 = (String) match.getGroupValues().get(3);
        Object nextItem = CollectionsKt.getOrNull(match.getGroupValues(), 4);
        String alphaText = (String) nextItem;
        // Kotlin's groupValues gives an empty string for an unmatched optional group, so a blank
        // fourth group becomes null and then opaque FF.
        String str5 = (String) (alphaText == null || StringsKt.isBlank(alphaText) ? null : nextItem);
        String str6 = str5 == null ? "FF" : str5;
        CharsKt.checkRadix(16);
        int alpha = Integer.parseInt(str6, 16);
        CharsKt.checkRadix(16);
        int red = Integer.parseInt(str2, 16);
        CharsKt.checkRadix(16);
        int green = Integer.parseInt(str3, 16);
        CharsKt.checkRadix(16);
        // Example: "#11223344" gives red 0x11, green 0x22, blue 0x33 and alpha 0x44, so the result
        // is 0x44112233, with the trailing pair read as alpha.
        return red << 16 | alpha << 24 | green << 8 | Integer.parseInt(str4, 16);
    }
}
