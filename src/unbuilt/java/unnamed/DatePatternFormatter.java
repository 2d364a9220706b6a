/*
 * Formats a nullable Long date for a locale by choosing one of two skeletons and delegating to
 * FilterUtils, which is given this instance's cache.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class DatePatternFormatter {
    public final LinkedHashMap cache = new LinkedHashMap();

    /**
     * A null date yields null; z picks the longer of the two skeletons.
     */
    public final String formatDate(Long l, Locale locale, boolean z) {
        if (l == null) {
            return null;
        }
        return FilterUtils.formatDateSkeleton(l, z ? "yMMMMEEEEd" : "yMMMd", locale, cache);
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances compare equal, matching the constant hashCode.
        return obj instanceof DatePatternFormatter;
    }

    @Override
    public final int hashCode() {
        return 436998964;
    }
}
