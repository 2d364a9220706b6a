/*
 * Maps StorageType ordinals to switch case numbers: API to 1, BLOB to 2 and any other constant to
 * 0.
 */
package unnamed;

public abstract class StorageTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$StorageType;

    static {
        int[] ordinals = new int[StorageType.values().length];
        try {
            ordinals[StorageType.API.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StorageType.BLOB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StorageType = ordinals;
    }
}
