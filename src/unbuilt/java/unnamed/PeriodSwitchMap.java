/*
 * Maps each PeriodUnit ordinal to a case number from 1 to 5 for switching on PeriodUnit. Each
 * entry is set in its own try block, so a constant missing at run time only leaves its own slot at
 * 0, and unmapped ordinals read 0.
 */
package unnamed;

public abstract class PeriodSwitchMap {
   public static final int[] $SwitchMap$unnamed$PeriodUnit;

   static {
      int[] mapping = new int[PeriodUnit.values().length];
      try {
         mapping[PeriodUnit.YEAR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[PeriodUnit.MONTH.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[PeriodUnit.WEEK.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[PeriodUnit.DAY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[PeriodUnit.UNKNOWN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$PeriodUnit = mapping;
   }
}
