/*
 * Tracks which element indices of a serial descriptor have been handed out, in one 64-bit word for
 * indices 0 to 63 and an array of overflow words for higher indices. markRead sets the bit for one
 * index. nextUnreadIndex finds the lowest clear bit, sets it, and asks the marker's callback
 * whether to return that index. It moves on when the callback refuses, so each index is offered at
 * most once.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ReadFlagTracker {
    public final IndexMarker bitState;
    public boolean wasRead;

    public ReadFlagTracker(SerialDescriptor descriptor) {
        // getClass() is used only as a null check, so a null descriptor throws
        // NullPointerException before the marker is built.
        descriptor.getClass();
        // The marker keeps the descriptor and a callback bound by name to readIfAbsent on this
        // tracker, which nextUnreadIndex calls for each candidate index.
        this.bitState = new IndexMarker(descriptor, new BridgeFunction(2, this, ReadFlagTracker.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 9));
    }

    public final boolean isRead() {
        return this.wasRead;
    }

    public final void markRead(int i) {
        IndexMarker marker = this.bitState;
        if (i < 64) {
            // Indices below 64 set a single bit of the lower word; for example i = 5 ORs in 0x20.
            marker.lowerMarks = 1L << i | marker.lowerMarks;
            return;
        }
        // indices from 64 on live in the overflow words
        int slot = (i >>> 6) - 1;
        long[] higherMarks = marker.higherMarks;
        higherMarks[slot] = 1L << (i & 0x3f) | higherMarks[slot];
    }

    public final int nextUnreadIndex() {
        IndexMarker marker = this.bitState;
        BridgeFunction readIfAbsent = marker.readIfAbsent;
        SerialDescriptor descriptor = marker.descriptor;
        int elementsCount = descriptor.getElementsCount();
        while (true) {
            long lowerMarks = marker.lowerMarks;
            if (lowerMarks == -1L) {
                break;
            }
            // The trailing zeros of the inverted word give the lowest clear bit; for example
            // lowerMarks 0b0111 gives index 3.
            int index = Long.numberOfTrailingZeros(~lowerMarks);
            // The bit is set before the callback runs, so a refused index is not offered again and
            // the loop ends once all 64 bits are set.
            marker.lowerMarks |= 1L << index;
            if ((Boolean) readIfAbsent.invoke(descriptor, index)) {
                return index;
            }
        }
        // The overflow words are scanned only when the descriptor has more than 64 elements.
        if (elementsCount > 64) {
            long[] higherMarks = marker.higherMarks;
            int length = higherMarks.length;
            int next;
            for (int slot = 0; slot < length; slot = next) {
                next = slot + 1;
                // The base is (slot + 1) * 64, the inverse of the slot mapping in markRead.
                int base = next * 64;
                long bits = higherMarks[slot];
                while (bits != -1L) {
                    int bit = Long.numberOfTrailingZeros(~bits);
                    bits |= 1L << bit;
                    int index = bit + base;
                    if ((Boolean) readIfAbsent.invoke(descriptor, index)) {
                        // The updated word is stored before returning so the bits marked during
                        // this scan stay set.
                        higherMarks[slot] = bits;
                        return index;
                    }
                }
                higherMarks[slot] = bits;
            }
        }
        // -1 means every index is marked or was refused by the callback.
        return -1;
    }
}
