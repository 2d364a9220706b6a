/*
 * Abstract calendar model for one locale that leaves date conversion, formatting, parsing, ranges
 * and today's date to subclasses. The base keeps only the locale and an insertion-ordered cache
 * map for subclasses to share.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public abstract class LocalizedDateTimeSymbols {
    public final Locale locale;
    public final LinkedHashMap cache;

    public LocalizedDateTimeSymbols(Locale locale) {
        this.locale = locale;
        this.cache = new LinkedHashMap<>();
    }

    /**
     * Takes its own locale argument, so callers may format in a locale other than the held one.
     */
    public abstract String formatName(long epochMillis, String pattern, Locale locale);

    public abstract CalendarDate toCalendarDate(long epochMillis);

    public abstract LabelHolder getLabels(Locale locale);

    public abstract int getFirstDayOfWeek();

    public abstract CalendarRange getRange(int startYear, int endYear);

    public abstract CalendarRange getRangeOf(long epochMillis);

    public abstract CalendarRange getIntervalOf(CalendarDate date);

    public abstract CalendarDate getToday();

    public abstract List getMonthNames();

    public abstract CalendarDate parseDate(String text, String pattern, Locale locale);

    public abstract CalendarRange shiftRange(CalendarRange range, int delta);
}
