// Stand-in for the billing library's subscription period (length, unit and the ISO 8601 text it came from), as UiHelpers.parseIsoDuration builds it.
package unnamed;

public final class ParsedDuration {
    public final int value;
    public final Unit unit;
    public final String iso8601;

    public ParsedDuration(int value, Unit unit, String iso8601) {
        this.value = value;
        this.unit = unit;
        this.iso8601 = iso8601;
    }

    public enum Unit {
        DAY, WEEK, MONTH, YEAR, UNKNOWN
    }
}
