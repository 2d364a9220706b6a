/*
 * Static checks on stored date strings. isValid tests the month-and-year format, and the start and
 * end checks treat null, blank or placeholder text as unset, comparing after normalize has
 * collapsed the whitespace. The methods ending in Missing only forward to them.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/**
 * Checks on the dates the editor stores: a two-digit month, the separator of the CV language
 * ("/", "." or "-") and a four-digit year, as SetDateDialogFragment builds them.
 */
public final class DateValidators {
    /**
     * Exactly two digits, one of the three separators, then exactly four digits. A single-digit
     * month or a two-digit year fails.
     */
    private static final Pattern MONTH_YEAR = Pattern.compile("\\d{2}[/.\\-]\\d{4}");

    private DateValidators() {
    }

    /**
     * True for a month-and-year date, false for an empty date and for texts such as "Present".
     */
    public static boolean isValid(String date) {
        // matches() needs the whole trimmed text to fit, so surrounding spaces are allowed but any
        // extra text fails. Passing null throws NullPointerException at trim().
        return MONTH_YEAR.matcher(date.trim()).matches();
    }

    /** The resume scan's name for isStartDate. */
    public static boolean isStartDateMissing(String date, String label) {
        return isStartDate(date, label);
    }

    /** The resume scan's name for isEndDate. */
    public static boolean isEndDateMissing(String date, String label) {
        return isEndDate(date, label);
    }

    /** What the date dialog's "present" button stores, in the app's languages. */
    public static final Set<String> keywords = new HashSet<>(Arrays.asList("Present", "Présent", "Presente", "Aktuell",
            "Attuale", "Atual", "Heden", "Obecnie", "Halen", "Sekarang", "Nå", "Prezent", "Hiện tại"));

    /** A stored date as the CV prints it: trimmed, with runs of spaces made one. */
    public static String normalize(String date) {
        // Kotlin trim first, then every run of whitespace (including tabs and newlines inside the
        // text) becomes one space.
        return StringsKt.trim((CharSequence) date).toString().replaceAll("\\s+", " ");
    }

    /** True when no start date is set: blank, or still the dialog's placeholder. */
    public static boolean isStartDate(String date, String placeholder) {
        // The null check comes first, so normalize never receives null. Only the date is
        // normalized, so the placeholder must already be in normalized form to match.
        return date == null || StringsKt.isBlank(date) || normalize(date).equals(placeholder);
    }

    /** True when no end date is set: blank, or still the dialog's placeholder. */
    public static boolean isEndDate(String date, String placeholder) {
        return date == null || StringsKt.isBlank(date) || normalize(date).equals(placeholder);
    }
}
