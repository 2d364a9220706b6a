/*
 * Maps each StoreType constant's ordinal to a fixed case number from 1 to 4 for use in switch
 * statements. Constants not listed stay 0, and a NoSuchFieldError for any listed constant is
 * caught so the rest are still mapped.
 */
package unnamed;

public abstract class StoreTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$StoreType;

    static {
        int[] is = new int[StoreType.values().length];
        try {
            is[StoreType.TEST_STORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StoreType.PLAY_STORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StoreType.AMAZON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[StoreType.GALAXY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StoreType = is;
    }
}
