/*
 * Builds a lookup table from v01$d constant positions to the case numbers 1 to 5 that a switch
 * over that enum uses. Slots 3, 4, 2, 5 and 6 get 1 to 5 in that order. Any other slot stays 0,
 * which matches no case.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

public abstract class AdFormatSwitchMap22 {

   /**
    * Sized to the number of enum constants, so every position has a slot whose default value is 0.
    */
   public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01$d.values().length];

   static {
      // Each assignment has its own catch for NoSuchFieldError, so one failure cannot skip the
      // entries after it.
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[3] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$ads_mobile_sdk$v01$d[4] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$ads_mobile_sdk$v01$d[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$ads_mobile_sdk$v01$d[5] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$ads_mobile_sdk$v01$d[6] = 5;
      } catch (NoSuchFieldError e) {
      }
   }
}
