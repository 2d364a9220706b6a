/*
 * Iterates over a chosen set of positions in a PersistentVector whose elements are split across
 * two ElementLists. The positions come packed in one int: the low five bits give the first index,
 * and the higher bits mark each later index.
 */
package unnamed;

import java.util.Iterator;

public final class PersistentVectorIterator implements Iterator {
    public final ElementTypeToken elementType;
    public final PersistentVector vector;
    public int index;
    // remaining bits; each set bit marks the next index to visit
    public int mask;

    public PersistentVectorIterator(PersistentVector persistentVector, ElementTypeToken elementTypeToken, int n) {
        this.vector = persistentVector;
        this.elementType = elementTypeToken;
        this.index = n & 31;
        // The shift is by index + 5, and bit j of mask stands for index + j + 1. For example, n =
        // 514 gives index 2 and mask 4, so next visits 2 and then 5 before index becomes -1.
        this.mask = n >>> this.index + 5;
    }

    @Override
    public final boolean hasNext() {
        return this.index >= 0;
    }

    @Override
    public final Object next() {
        int index = this.index;
        PersistentVector vector = this.vector;
        ElementList first = vector.first;
        int n = first.size();
        // Positions at or beyond the first list's size are read from the second list, offset by
        // that size.
        Object object = index >= n ? vector.second.get(index - n) : first.get(index);
        object = this.elementType.type.cast(object);
        int n2 = this.mask;
        if (n2 != 0) {
            n = Integer.numberOfTrailingZeros((int)n2) + 1;
            this.mask >>>= n;
            this.index += n;
            return object;
        }
        this.index = -1;
        return object;
    }

    @Override
    public final void remove() {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }
}
