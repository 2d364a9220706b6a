/*
 * Number format that, while enabled, remaps an index through an ordered list of IndexRange
 * entries; when disabled, or when no range holds the index, it defers to the base class mapping.
 */
package unnamed;

import java.util.ArrayList;

public final class RangeNumberFormat extends NumberFormatBase
{
    public int formatType;
    public ArrayList ranges;
    
    // maps an index through the first range that contains it
    @Override
    public final int mapIndex(final int n) {
        if (enabled) {
            // Ranges are tried in list order with inclusive bounds, and the first range holding n
            // returns n - start + mappedStart. Example: start 10, end 20, mappedStart 100 maps 15
            // to 105 and 20 to 110, while 21 falls through to later ranges or the base mapping.
            for (final Object item : this.ranges) {
                final IndexRange indexRange = (IndexRange)item;
                final int start = indexRange.start;
                if (n >= start) {
                    if (n <= indexRange.end) {
                        int mapped;
                        if (n < start || n > indexRange.end) {
                            mapped = 0;
                        }
                        else {
                            mapped = n - start + indexRange.mappedStart;
                        }
                        return mapped;
                    }
                }
            }
        }
        return super.mapIndex(n);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(RangeNumberFormat.class.getName());
        sb.append("[");
        sb.append("format=");
        return StringBuilderUtils.appendAndToString(this.formatType, "]", sb);
    }
    
    public RangeNumberFormat(final boolean b) {
        super(b);
    }
}
