/*
 * Immutable value holding a calendar year, month and day next to an epoch-millisecond instant.
 * Ordering uses only the instant, while equality and hashing use all four fields.
 */
package unnamed;

public final class CalendarDate
implements Comparable
{
    public final int year;
    public final int month;
    public final int dayOfMonth;
    public final long utcTimeMillis;

    /**
     * Orders by utcTimeMillis alone, so two dates with the same instant but different fields
     * compare as 0 yet are not equal. A non-CalendarDate argument throws ClassCastException.
     */
    @Override
    public final int compareTo(Object other)
    {
        CalendarDate date = (CalendarDate)other;
        return Long.compare(utcTimeMillis, date.utcTimeMillis);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof CalendarDate)) return false;

        CalendarDate date = (CalendarDate)other;
        if (year != date.year) return false;
        if (month != date.month) return false;
        if (dayOfMonth != date.dayOfMonth) return false;

        return utcTimeMillis == date.utcTimeMillis;
    }

    @Override
    public final int hashCode()
    {
        // Folds each int field into a running value that is multiplied by 31 after each step, then
        // adds the instant's hash without a final multiply.
        int yearHash = Integer.hashCode(year);
        int result = yearHash * 31;
        result = (result + Integer.hashCode(month)) * 31;
        result = (result + Integer.hashCode(dayOfMonth)) * 31;

        return Long.hashCode(utcTimeMillis) + result;
    }

    @Override
    public final String toString()
    {
        return "CalendarDate(year=" + year + ", month=" + month
                            + ", dayOfMonth=" + dayOfMonth + ", utcTimeMillis="
                            + utcTimeMillis + ")";
    }

    public CalendarDate(int year, int month, int dayOfMonth, long utcTimeMillis)
    {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.utcTimeMillis = utcTimeMillis;
    }
}
