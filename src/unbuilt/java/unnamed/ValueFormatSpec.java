/*
 * FormatSpec subclass holding a format and a range count. Its toString prints them with the
 * inherited supplement array.
 */
package unnamed;

import java.util.Arrays;

public final class ValueFormatSpec extends FormatSpec {
    public int format;
    public int rangeCount;

    @Override
    public final String toString() {
        // Arrays.toString yields "null" when supplement is null.
        return new StringBuilder(ValueFormatSpec.class.getName()).append("[format=").append(this.format)
                .append(", nRanges=").append(this.rangeCount)
                .append(", supplement=").append(Arrays.toString(supplement)).append("]").toString();
    }

    public ValueFormatSpec(int id, boolean flag) {
        super(id, flag);
    }
}
