/*
 * Read-only ListIterator over an ItemList, walking it with a single cursor. The size is captured
 * once at construction, so every bounds check uses that snapshot and not the list's live size. Any
 * mutating call throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ListItemIterator implements ListIterator, Iterator {
    public int cursor;
    /**
     * Snapshot of the list's size when the iterator was created.
     */
    public final int size;
    public final ItemList list;

    public ListItemIterator(ItemList itemList, int i) {
        this.list = itemList;
        int size = itemList.size();
        this.size = size;
        // The start index may equal the size, which places the cursor after the last element; for
        // example, with size 3 an index of 3 is accepted and hasNext is false. If Logger4.fail
        // returns, throw null raises a NullPointerException.
        if (i < 0 || i > size) {
            Logger4.fail(Messages.format(i, this.size, "index"));
            throw null;
        }
        this.cursor = i;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Returns the element at the cursor and then moves past it: with size 3 and cursor 2,
            // this returns get(2), the cursor becomes 3 and hasNext becomes false.
            int i = this.cursor;
            this.cursor = i + 1;
            return this.list.get(i);
        }

        // Reached at the end; the null return only happens if ErrorReporter.fail returns.
        ErrorReporter.fail();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Steps back first and then reads, so a previous after a next returns the same
            // element.
            int i = this.cursor - 1;
            this.cursor = i;
            return this.list.get(i);
        }
        ErrorReporter.fail();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at 0.
        return this.cursor - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
