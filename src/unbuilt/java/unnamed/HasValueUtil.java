/*
 * Decides, through the static access$getHasValue accessor, whether a FieldValue has content. A
 * TextValue counts only when its text is non-empty, and any other value counts, null included.
 */
package unnamed;

public final class HasValueUtil {
    private HasValueUtil() {
    }

    public HasValueUtil(Marker marker) {
        this();
    }

    public static final boolean access$getHasValue(HasValueUtil util, FieldValue value) {
        return util.getHasValue(value);
    }

    private final boolean getHasValue(FieldValue value) {
        if (value instanceof TextValue) {
            return ((TextValue) value).text.length() > 0;
        }
        return true;
    }
}
