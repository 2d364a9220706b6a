/*
 * Builds a message for a date input. A missing date gives a pattern hint, a year outside the
 * supported range gives a range message, and any other date gives an empty string.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class DurationFormatter {
   public final DateSelection zone;
   public final DateInputFormat label;
   public final DatePatternFormatter range;
   public final String duration;
   public final String rangeFormat;

   public DurationFormatter(DatePatternFormatter range, DateSelection zone, DateInputFormat label, DateInputConfig config, String duration, String rangeFormat, String extra) {
      this.range = range;
      this.zone = zone;
      this.label = label;
      this.duration = duration;
      this.rangeFormat = rangeFormat;
   }

   public final String format(CalendarDate date, int inputType, Locale locale) {
      // A null date formats this.duration with the label's pattern upper-cased in Locale.ROOT, so
      // a pattern of "mm/dd/yyyy" becomes the single argument "MM/DD/YYYY".
      if(date == null) {
         Object[] args = new Object[1];
         args[0] = this.label.pattern.toUpperCase(Locale.ROOT);
         Object[] copy = Arrays.copyOf(args, 1);
         Object[] formatArgs = Arrays.copyOf(copy, copy.length);
         return String.format(this.duration, formatArgs);
      } else {
         // Only the UTC millis and the year are read from the date; the year alone decides between
         // the range message and an empty result.
         long utcTimeMillis = date.utcTimeMillis;
         int year = date.year;
         DatePatternFormatter range = this.range;
         if(!range.isSupported(year)) {
            // The range start and end are each formatted for the caller's locale and then fill the
            // two slots of rangeFormat.
            Object[] args = Arrays.copyOf(new Object[]{LocaleFormatter.format(range.start, locale), LocaleFormatter.format(range.end, locale)}, 2);
            Object[] formatArgs = Arrays.copyOf(args, args.length);
            return String.format(this.rangeFormat, formatArgs);
         } else {
            // Year is in range: no error message
            InputTypeCompanion inputTypes = InputType.Companion;
            if(inputType != inputTypes.getStartDateInput_J2x2o4M() || utcTimeMillis <= Long.MAX_VALUE) {
               inputTypes.getEndDateInput_J2x2o4M();
            }
            return "";
         }
      }
   }
}
