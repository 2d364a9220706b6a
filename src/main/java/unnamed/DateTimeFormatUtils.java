/*
 * Formats an epoch-millisecond instant as a calendar date in UTC, reusing DateTimeFormatter
 * instances kept in a map the caller supplies. formatWithPattern gets its formatter from
 * getCachedDateTimeFormatter, which builds and stores one per pattern and locale on first use,
 * then converts the instant with the zone from getUtcTimeZoneId$material3.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DecimalStyle;
import java.util.Locale;
import java.util.Map;

public final class DateTimeFormatUtils {
    private DateTimeFormatUtils() {
    }

    public DateTimeFormatUtils(DefaultConstructorMarker marker) {
        this();
    }

    final DateTimeFormatter getCachedDateTimeFormatter(String pattern, Locale locale, Map<String, Object> cachedDateTimeFormatters) {
        // The key joins the pattern and the language tag, so "yyyy" with Locale.US gives
        // "P:yyyyen-US".
        String cacheKey = "P:" + pattern + locale.toLanguageTag();
        DateTimeFormatter formatter = (DateTimeFormatter) cachedDateTimeFormatters.get(cacheKey);
        if (formatter == null) {
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(pattern, locale);
            // Applying the locale's decimal style makes the digits in the output follow that
            // locale.
            formatter = dateTimeFormatter.withDecimalStyle(DecimalStyle.of(locale));
            cachedDateTimeFormatters.put(cacheKey, formatter);
        }

        return formatter;
    }

    public final String formatWithPattern(long utcTimeInMillis, String pattern, Locale locale, Map<String, Object> cachedDateTimeFormatters) {
        DateTimeFormatter formatter = this.getCachedDateTimeFormatter(pattern, locale, cachedDateTimeFormatters);
        Instant instant = Instant.ofEpochMilli(utcTimeInMillis);
        ZoneId zoneId = this.getUtcTimeZoneId$material3();
        // Only the UTC date is kept and the time of day is dropped, so 0 millis with pattern
        // "yyyy-MM-dd" formats as 1970-01-01.
        LocalDate localDate = instant.atZone(zoneId).toLocalDate();
        return localDate.format(formatter);
    }

    public final ZoneId getUtcTimeZoneId$material3() {
        ZoneId zoneId = ZoneId.of("UTC");
        return zoneId;
    }
}
