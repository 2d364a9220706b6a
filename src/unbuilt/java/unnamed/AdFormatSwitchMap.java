/*
 * Builds a lookup table, sized to the number of constants in enum v01$d, that a switch over that
 * enum indexes by ordinal.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

// Maps enum ordinals to the case labels of a switch over that enum.
public abstract class AdFormatSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01$d.values().length];

    static {
        // Ordinals 3, 4, 2, 5 and 6 receive labels 1 to 5 in that order; every other slot keeps
        // the default 0, which matches none of those labels.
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
