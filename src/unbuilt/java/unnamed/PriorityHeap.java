/*
 * Keeps HeapEntry objects in an array-based binary min-heap ordered by compareTo; each entry
 * records its slot in index and a link back to the heap. add appends and sifts up, removeAt fills
 * the hole with the last entry and sifts it up or down, and swap keeps every index in step with
 * the array. The count is a volatile int read and written through Unsafe at sizeOffset.
 */
package unnamed;

import java.util.Arrays;

public abstract class PriorityHeap {
    public HeapEntry[] items;
    private volatile int _size$volatile;
    public static final long sizeOffset;

    public final void add(HeapEntry dr) {
        dr.setHeap((HeapQueue) this);
        HeapEntry[] a = this.items;
        if (a == null) {
            // Storage starts at 4 slots and doubles when full, so a fifth add grows it from 4 to
            // 8.
            a = new HeapEntry[4];
            this.items = a;
        } else if (size() >= a.length) {
            a = Arrays.copyOf(a, size() * 2);
            this.items = a;
        }
        int n = size();

        // The count is raised before the entry is stored, so size() already covers slot n when
        // siftUp runs.
        UnsafeAccess.unsafe.putIntVolatile(this, sizeOffset, n + 1);

        a[n] = dr;
        dr.index = n;
        siftUp(n);
    }

    public final int size() {
        return UnsafeAccess.unsafe.getIntVolatile(this, sizeOffset);
    }

    public final HeapEntry removeAt(int index) {

        HeapEntry[] it = this.items;

        UnsafeAccess.unsafe.putIntVolatile(this, sizeOffset, size() - 1);
        // After the decrement, size() is the last entry's slot; removing that slot needs no
        // reordering, otherwise the last entry is swapped into the hole and moved up if it is
        // smaller than its parent, or else down.
        if (index < size()) {
            swap(index, size());
            int j = (index - 1) / 2;
            if (index > 0 && it[index].compareTo(it[j]) < 0) {
                swap(index, j);
                siftUp(j);
            } else {
                while (true) {
                    int left = 2 * index + 1;
                    if (left >= size()) {
                        break;
                    }
                    HeapEntry[] aa = this.items;

                    int right = left + 1;

                    int j2;
                    if (right < size()) {
                        // Picks the smaller child, preferring the left one on ties, and stops once
                        // the moved entry is not larger than that child.
                        j2 = aa[right].compareTo(aa[left]) >= 0 ? left : right;
                    } else {
                        j2 = left;
                    }

                    if (aa[index].compareTo(aa[j2]) <= 0) {
                        break;
                    }
                    swap(index, j2);

                    index = j2;
                }
            }
        }

        // The removed entry now sits in the former last slot; it is unlinked from the heap, given
        // index -1, and its slot is cleared.
        HeapEntry r = it[size()];

        r.setHeap(null);
        r.index = -1;
        it[size()] = null;
        return r;
    }

    public final void siftUp(int index) {
        int i = index;

        while (true) {
            if (i <= 0) {
                break;
            }
            HeapEntry[] a = this.items;

            int j = (i - 1) / 2;
            HeapEntry parent = a[j];

            HeapEntry k = a[i];

            if ((parent.compareTo(k)) <= 0) {
                break;
            }

            swap(i, j);
            i = j;
        }
    }

    public final void swap(int i, int j) {
        HeapEntry[] a = this.items;

        HeapEntry ai = a[j];
        HeapEntry aj = a[i];

        a[i] = ai;

        a[j] = aj;

        ai.index = i;
        aj.index = j;
    }

    static {
        try {
            sizeOffset = UnsafeAccess.unsafe.objectFieldOffset(PriorityHeap.class.getDeclaredField("_size$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Casting to the inferred type parameter lets any Throwable, including a checked reflection
     * exception, leave the static initializer unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
