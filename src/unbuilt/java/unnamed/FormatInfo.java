/*
 * Format record that adds a format number and a code count, both public and mutable. The
 * constructor does not set them, so they stay 0 until assigned, and toString prints them together
 * with the inherited supplement array.
 */
package unnamed;

import java.util.Arrays;

public final class FormatInfo extends FormatRecord {

    public int format;

    public int codeCount;

    @Override
    public final String toString() {
        return new StringBuilder(FormatInfo.class.getName()).append("[format=").append(this.format).append(", nCodes=").append(this.codeCount).append(", supplement=").append(Arrays.toString(this.supplement)).append("]").toString();
    }

    public FormatInfo(int type, boolean flag) {
        super(type, flag);
    }
}
