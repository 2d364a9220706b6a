/*
 * Immutable pair of a regex pattern string and an options string, with value equality over both
 * fields. Null is rejected for either field at construction.
 */
package unnamed;

import java.util.Objects;

public final class RegexValue {

    public final String pattern;
    public final String options;

    public RegexValue(final String pattern, final String options) {
        Objects.requireNonNull(pattern, "Provided pattern must not be null.");
        Objects.requireNonNull(options, "Provided options must not be null.");
        this.pattern = pattern;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false without a null check.
        if (!(o instanceof RegexValue)) return false;
        final RegexValue that = (RegexValue)o;
        return pattern.equals(that.pattern) && options.equals(that.options);
    }

    @Override
    public int hashCode() {
        // Combining both fields with the 31 multiplier keeps hashCode consistent with equals,
        // which compares both fields.
        int result = pattern.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RegexValue{" +
               "pattern='" + pattern + '\'' +
               ", options='" + options + '\'' +
               '}';
    }

}
