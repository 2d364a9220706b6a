/*
 * Immutable collection with two arrays: an elements array that keeps order, and a separate
 * open-addressed hash table used only for membership tests. The hash code is computed elsewhere
 * and supplied to the constructor. Iteration, copying and asImmutableArrayList read the elements
 * array, while contains reads only the table. EMPTY uses one shared zero-length array for both
 * roles.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableObjectList extends ImmutableCollectionBase {
    public static final ImmutableObjectList EMPTY;
    public final transient int hashCodeValue;
    public final transient Object[] elements;
    public final transient Object[] table;
    public final transient int size;
    public final transient int tableMask;

    static {
        Object[] emptyElements = new Object[0];
        EMPTY_ELEMENTS = emptyElements;
        // With a zero-length table, contains returns false before any masking, so EMPTY never
        // probes.
        EMPTY = new ImmutableObjectList(0, 0, 0, emptyElements, emptyElements);
    }

    public ImmutableObjectList(int hashCodeValue, int tableMask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.table = table;
        this.tableMask = tableMask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] destination) {
        Object[] elements = this.elements;
        int count = this.size;
        // destination must have at least size slots; elements are copied from index 0 and the
        // count is returned.
        System.arraycopy(elements, 0, destination, 0, count);
        return count;
    }

    @Override
    public final int elementCount() {
        return this.size;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final boolean contains(Object element) {
        // Null never matches, and an empty table has no slots to probe.
        if (element == null || this.table.length == 0) {
            return false;
        }

        int hash = HashingUtils.spread(element.hashCode());
        Object[] table = this.table;
        int mask = this.tableMask;

        // Open addressing with linear probing until an empty slot is hit
        while (true) {
            // The mask wraps the probe back to the start; e.g. mask 7 and index 8 give slot 0.
            // Because the loop ends only on a match or a null slot, the table must always keep at
            // least one empty slot.
            hash &= mask;
            Object candidate = table[hash];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(element)) {
                return true;
            }
            hash++;
        }
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final Iterator iterator() {
        // Iterates the ordered list view, not the hash table, so order follows the elements array.
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableArrayList asImmutableArrayList() {
        Object[] elements = this.elements;
        return ImmutableArrayList.of(this.size, elements);
    }

    @Override
    public final int size() {
        return this.size;
    }

    public static final Object[] EMPTY_ELEMENTS;
}
