/*
 * Lookup table sized to the number of v01$d constants and filled once by the static block. Each
 * store sits in its own try, so a NoSuchFieldError on one entry still leaves the others set; slots
 * never assigned stay 0.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

public abstract class AdFormatSwitchMap4 {
   public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01$d.values().length];

   static {
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[3] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[4] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[5] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$ads_mobile_sdk$v01$d[6] = 5;
      } catch (NoSuchFieldError e) {}
   }
}
