/*
 * Walks an immutable list in both directions with a cursor that sits between elements, and rejects
 * add and set. The size is captured once at construction, so hasNext compares against that
 * snapshot rather than the live list.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends IteratorBase implements ListIterator {
    public final int size;
    public int index;
    public final ImmutableList source;

    public ReadOnlyListIterator(ImmutableList source, int index) {
        super(3);
        int size = source.size();
        // The start position may equal the size, which places the cursor after the last element;
        // e.g. size 3 accepts positions 0 to 3.
        if (index >= 0 && index <= size) {
            this.size = size;
            this.index = index;
            this.source = source;
        } else {
            Logger4.indexOutOfBounds(BoundsMessages.positionIndexMessage(index, size, "index"));
            throw null;
        }
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int i) {
        return this.source.get(i);
    }

    @Override
    public final boolean hasNext() {
        return index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int current = index;
            index = current + 1;
            return elementAt(current);
        } else {
            ErrorReporter.noSuchElement();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // The index is decremented before reading, so from index 2 previous returns element 1
            // and leaves the cursor at 1, where next would return the same element again.
            index = index - 1;
            return elementAt(index);
        } else {
            ErrorReporter.noSuchElement();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }
}
