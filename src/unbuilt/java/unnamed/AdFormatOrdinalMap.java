/*
 * Builds a lookup from v01$d ordinals to switch case numbers: ordinals 3, 4, 2, 5 and 6 map to
 * cases 1 to 5, and every other ordinal keeps 0.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

public abstract class AdFormatOrdinalMap {

    // Maps enum ordinals to the case numbers used by switch statements.
    public static final int[] ordinalTable;

    static {
        // The array is sized from values(), giving each ordinal a slot. For example, ordinal 2
        // reads 3 from the finished table.
        int[] ordinals = new int[v01$d.values().length];
        try {
            ordinals[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        ordinalTable = ordinals;
    }

}
