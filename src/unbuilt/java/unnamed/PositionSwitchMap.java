/*
 * Lookup table from Corner ordinals to the case numbers that switch statements over Corner use.
 * Slots are filled by fixed index: ordinal 0 maps to 1, 3 to 2, 2 to 3 and 1 to 4, and any other
 * ordinal stays 0. Each store sits in its own try, so a NoSuchFieldError skips only that slot.
 */
package unnamed;

public abstract class PositionSwitchMap {
    // Maps Corner ordinals to switch case labels.
    public static final int[] $SwitchMap$unnamed$Corner;

    static {
        int[] ordinals = new int[Corner.values().length];
        try {
            Corner corner = Corner.TOP_LEFT;
            ordinals[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            Corner corner = Corner.TOP_LEFT;
            ordinals[3] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            Corner corner = Corner.TOP_LEFT;
            ordinals[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            Corner corner = Corner.TOP_LEFT;
            ordinals[1] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$Corner = ordinals;
    }
}
