/*
 * Iterates a group that never yields an element. hasNext() is always false, next() reports an
 * error through Composition and then throws, and remove() is refused as read-only.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyGroupIterator implements Iterator, ReadOnlyEntry {

    public int cursor;
    public final GroupTable structure;
    public final int groupIndex;
    public final AppUtil rootLevel;
    public final int size;

    public EmptyGroupIterator(GroupTable structure, int groupIndex, GroupScope scope, AppUtil rootLevel) {
        this.structure = structure;
        this.groupIndex = groupIndex;
        this.rootLevel = rootLevel;
        // size holds structure.groupCount as read at construction, and the scope argument is not
        // stored.
        this.size = structure.groupCount;
    }

    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final Object next() {
        Composition.reportError("Unexpected group information structure");
        throw new EvalException(6, false);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
