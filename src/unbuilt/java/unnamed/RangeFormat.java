/*
 * Maps a position to an index. When enabled, it uses the first CodeRange whose inclusive start and
 * end bounds contain the position. For example, with start 10, end 20, offset 100, position 13
 * maps to 13 - 10 + 100 = 103. When disabled, or when no range matches, the parent mapping is
 * used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class RangeFormat extends ToggleBase {
    public int formatCode;
    /**
     * Must be set before mapIndex runs while ranges are enabled, since it is iterated without a
     * null check.
     */
    public ArrayList<CodeRange> ranges;
    private final boolean rangesEnabled;

    public RangeFormat(boolean toggle) {
        super(toggle);
        this.rangesEnabled = toggle;
    }

    @Override
    public final int mapIndex(int pos) {
        if (!this.rangesEnabled) {
            return super.mapIndex(pos);
        }
        // Ranges are checked in list order, so when ranges overlap, the earlier range wins.
        Iterator<CodeRange> it = this.ranges.iterator();
        while (it.hasNext()) {
            CodeRange range = it.next();
            if (pos >= range.start && pos <= range.end) {
                if (pos < range.start || pos > range.end) {
                    return 0;
                }
                return (pos - range.start) + range.offset;
            }
        }
        return super.mapIndex(pos);
    }

    @Override
    public final String toString() {
        // Produces the class name followed by "[format=", the format code and "]".
        StringBuilder builder = new StringBuilder(RangeFormat.class.getName()).append("[format=");
        return StringConcat.appendTail(this.formatCode, "]", builder);
    }
}
