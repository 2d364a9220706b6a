/*
 * Holds a lookup array sized to the number of v01$d constants, where ordinals 3, 4, 2, 5 and 6 map
 * to case numbers 1 through 5 and every other ordinal stays 0.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

public abstract class AdFormatMapping {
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
