/*
 * Table sized by the enum that enumValues(16) returns and filled at class load: ordinal 0 maps to
 * 1, ordinal 1 maps to 2, and every other slot stays 0.
 */
package unnamed;

public abstract class OrdinalMapHolder {
    public static final int[] ordinalMap;

    static {
        int[] values = new int[EnumUtils.enumValues(16).length];
        try {
            values[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            values[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        ordinalMap = values;
    }
}
