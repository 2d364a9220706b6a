/*
 * Read-only iterator over slot-table groups from start up to end. It fails fast when a writer is
 * active at creation or when the table's version changes during iteration. Each step jumps by the
 * stride stored in the current group's record, so it visits sibling groups rather than every
 * index.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, ReadOnlyMarker {
    public final SlotTableData collection;
    public int cursor;
    public final int end;
    public final int expectedModCount;

    public ReadOnlyIterator(SlotTableData collection, int start, int end) {
        this.collection = collection;
        this.end = end;
        this.cursor = start;
        // The version is captured once; any later change makes next report a concurrent
        // modification, while hasNext does not check it.
        int i = collection.version;
        this.expectedModCount = i;
        if (collection.writerActive) {
            SlotTableChecks.concurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.end;
    }

    @Override
    public final Object next() {
        SlotTableData collection = this.collection;
        int currentModCount = collection.version;
        int i = this.expectedModCount;
        if (currentModCount != i) {
            SlotTableChecks.concurrentModification();
        }
        int currentCursor = this.cursor;
        // Records are five ints wide, and offset 3 holds the stride; for example, a value of 4 at
        // cursor 10 moves the cursor to 14.
        int gapOpeningIndices = collection.groups[(currentCursor * 5) + 3];
        this.cursor = currentCursor + gapOpeningIndices;
        return new SlotGroupView(collection, currentCursor, i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
