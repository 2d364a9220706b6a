/*
 * Index-addressed slot array backed by an AtomicReferenceArray. get returns null for any index
 * past the end, and set grows the storage by copying into a larger array that is then published
 * through the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
    private volatile AtomicReferenceArray<Object> array;
    public GrowableArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }
    /**
     * Returns the current capacity, not the number of non-null entries.
     */
    public final int size() {
        return this.array.length();
    }
    public final Object get(int i) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }
    public final void set(int i, Object entry) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, entry);
        } else {
            // grow to at least double the current length
            int newLength = i + 1;
            // Example: from length 4, set(5) gives max(6, 8) = 8 and set(10) gives max(11, 8) =
            // 11; from length 0 the new length is just i + 1.
            int doubledLength = length * 2;
            if (newLength < doubledLength) {
                newLength = doubledLength;
            }
            AtomicReferenceArray<Object> grownArray = new AtomicReferenceArray<>(newLength);
            for (int index = 0; index < length; index++) {
                grownArray.set(index, atomicReferenceArray.get(index));
            }
            grownArray.set(i, entry);
            this.array = grownArray;
        }
    }
}
