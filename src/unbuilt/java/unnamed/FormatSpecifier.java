/*
 * Formats one argument by passing it, together with a fixed FormatChar and FormatOptions, to an
 * ArgumentFormatter. A static cache holds ten specifiers with default options for every
 * FormatChar, one for each int index from 0 to 9.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class FormatSpecifier extends FormatParameter {
    public static final Map<FormatChar, FormatSpecifier[]> specifierCache;
    public final FormatChar formatChar;

    static {
        EnumMap enumMap = new EnumMap(FormatChar.class);
        for (FormatChar currentChar : FormatChar.values()) {
            // The cache covers only indexes 0 to 9; other indexes need a new instance.
            FormatSpecifier[] specifiers = new FormatSpecifier[10];
            for (int i = 0; i < 10; i++) {
                specifiers[i] = new FormatSpecifier(i, currentChar, FormatOptions.DEFAULT);
            }
            enumMap.put(currentChar, specifiers);
        }
        // Because the map is wrapped as unmodifiable, callers can read cached arrays but cannot
        // replace map entries.
        specifierCache = Collections.unmodifiableMap(enumMap);
    }

    public FormatSpecifier(int i, FormatChar formatChar, FormatOptions options) {
        super(options, i);
        // A null formatChar is rejected here, before the field is set.
        ArgumentChecks.checkNotNull(formatChar, "format char");
        this.formatChar = formatChar;
        if (options.isDefault()) {
            return;
        }
        char c = (char) formatChar.code;
        if (options.isUpperCase()) {
            // 65503 is 0xFFDF, so the AND clears bit 0x20 and turns an ASCII lowercase letter into
            // uppercase; for example 'x' (0x78) becomes 'X' (0x58).
            c = (char) (c & 65503);
        }
        StringBuilder sb = new StringBuilder("%");
        options.appendTo(sb);
        sb.append(c);
    }

    @Override
    public final void print(ArgumentFormatter formatter, Object obj) {
        FormatOptions options = (FormatOptions) this.options;
        formatter.formatArgument(obj, this.formatChar, options);
    }
}
