/*
 * Keeps a bitset over a serial descriptor's elements in one long plus an array of longs. Unused
 * high bits of the last word are set from the start.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * One read mark per element of descriptor: elements 0 to 63 in lowerMarks, the rest in the
 * higherMarks words. Marks past the last element start set, so ReadFlagTracker's scan ends there.
 */
public final class IndexMarker {
    public final SerialDescriptor descriptor;
    public final BridgeFunction readIfAbsent;
    public long lowerMarks;
    public final long[] higherMarks;

    public IndexMarker(SerialDescriptor descriptor, BridgeFunction readIfAbsent) {
        this.descriptor = descriptor;
        this.readIfAbsent = readIfAbsent;
        int count = descriptor.getElementsCount();
        if (count <= 64) {
            // Java masks a long shift distance to six bits, so -1L << 64 would equal -1L and mark
            // every element; that is why exactly 64 elements start at 0. With 10 elements, bits 10
            // to 63 start set.
            this.lowerMarks = count == 64 ? 0L : -1L << count;
            this.higherMarks = new long[0];
        } else {
            this.lowerMarks = 0L;
            // One extra word for every further 64 elements. For 70 elements, (70 - 1) >>> 6 gives
            // one word, covering elements 64 to 127.
            this.higherMarks = new long[(count - 1) >>> 6];
            if ((count & 0x3f) != 0) {
                // The shift is masked too, so for 70 elements -1L << 70 acts as -1L << 6. This
                // presets bits 6 to 63, which are elements 70 onward. When the count is a multiple
                // of 64, every bit of the last word is a real element.
                this.higherMarks[this.higherMarks.length - 1] = -1L << count;
            }
        }
    }
}
