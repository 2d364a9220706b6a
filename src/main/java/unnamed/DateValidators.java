package unnamed;

import java.util.regex.Pattern;

/**
 * Checks on the dates the editor stores: a two-digit month, the separator of the CV language
 * ("/", "." or "-") and a four-digit year, as SetDateDialogFragment builds them.
 */
public final class DateValidators {
    private static final Pattern MONTH_YEAR = Pattern.compile("\\d{2}[/.\\-]\\d{4}");

    private DateValidators() {
    }

    /**
     * True for a month-and-year date, false for an empty date and for texts such as "Present".
     */
    public static boolean isValid(String date) {
        return MONTH_YEAR.matcher(date.trim()).matches();
    }
}
