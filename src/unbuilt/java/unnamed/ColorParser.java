package unnamed;

import android.graphics.Color;

public abstract class ColorParser {
    public static final RegexWrapper COLOR_PATTERN = new RegexWrapper("^#([A-Fa-f0-9]{2})([A-Fa-f0-9]{2})([A-Fa-f0-9]{2})([A-Fa-f0-9]{2})?$");

    // Parses #RRGGBB or #RRGGBBAA; anything else goes to Color.parseColor.
    public static final int parseColor(String str) {
        str.getClass();
        RegexMatch match = COLOR_PATTERN.find(str);
        if (match == null) {
            // Other strings, such as color names, go to Color.parseColor, which throws
            // IllegalArgumentException for unknown colors.
            return Color.parseColor(str);
        }
        String str2 = (String) ((MatchGroups) match.groupValues()).get(1);
        String str3 = (String) ((MatchGroups) match.groupValues()).get(2);
        String str4 = (String) ((MatchGroups) match.groupValues()).get(3);
        Object nextItem = ListAccess.getOrNull(4, match.groupValues());
        String alphaText = (String) nextItem;
        // A blank or absent alpha group defaults to FF, which is fully opaque.
        String str5 = (String) (alphaText == null || TextChecks.isBlank(alphaText) ? null : nextItem);
        String str6 = str5 == null ? "FF" : str5;
        SerializerFactory.checkRadix(16);
        int alpha = Integer.parseInt(str6, 16);
        SerializerFactory.checkRadix(16);
        int red = Integer.parseInt(str2, 16);
        SerializerFactory.checkRadix(16);
        int green = Integer.parseInt(str3, 16);
        SerializerFactory.checkRadix(16);
        // Packed as ARGB. For example, #11223344 gives 0x44112233. Alpha values of 0x80 or above
        // make the int negative.
        return red << 16 | alpha << 24 | green << 8 | Integer.parseInt(str4, 16);
    }
}
