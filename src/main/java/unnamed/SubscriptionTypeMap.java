/*
 * Builds a table from each ProductType ordinal to a fixed case number for switch statements: SUBS
 * 1, INAPP 2, UNKNOWN 3. Any other constant keeps 0.
 */
package unnamed;

import com.revenuecat.purchases.ProductType;

public abstract class SubscriptionTypeMap {
    public static final int[] $SwitchMap$unnamed$ProductType;

    static {
        int[] map = new int[ProductType.values().length];
        // Catching NoSuchFieldError lets the table still build if a constant is absent at run
        // time, leaving that slot at 0.
        try {
            map[ProductType.SUBS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProductType.INAPP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProductType.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ProductType = map;
    }
}
