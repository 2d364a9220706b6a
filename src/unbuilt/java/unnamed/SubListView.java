/*
 * Presents a window of a StateList, starting at offset and running for size elements, as a mutable
 * List. Its reads and writes go to the backing list at indexes shifted by offset. Each checked
 * operation compares the backing list's modCount with expectedModCount and throws
 * ConcurrentModificationException on a mismatch. After its own writes the view refreshes
 * expectedModCount and adjusts size, so only changes made elsewhere trip the check. retainAll
 * edits the backing list's snapshot record directly and retries until its update is accepted.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SubListView implements List, MutableListMarker {

    public final StateList backingList;
    public final int offset;
    /**
     * The element count of the view; it changes only through this view's own writes.
     */
    public int size;
    /**
     * The backing modCount this view last saw, refreshed after every write made through the view.
     */
    public int expectedModCount;

    /**
     * fromIndex and toIndex are not checked here; subList checks them before it calls this
     * constructor.
     */
    public SubListView(StateList list, int fromIndex, int toIndex) {
        this.backingList = list;
        this.offset = fromIndex;
        this.expectedModCount = CharUtils.modCount(list);
        this.size = toIndex - fromIndex;
    }

    public final void checkForComodification() {
        if (CharUtils.modCount(this.backingList) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void add(int index, Object element) {
        checkForComodification();
        this.backingList.add(this.offset + index, element);
        this.size++;
        this.expectedModCount = CharUtils.modCount(this.backingList);
    }

    @Override
    public final boolean add(Object element) {
        checkForComodification();
        // Appends at the end of the window, which may be in the middle of the backing list. For
        // example, with offset 2 and size 3, the element is inserted at backing index 5.
        this.backingList.add(this.offset + this.size, element);
        this.size++;
        this.expectedModCount = CharUtils.modCount(this.backingList);
        return true;
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        checkForComodification();
        boolean elementsAdded = this.backingList.addAll(this.offset + index, elements);
        // Size and modCount are updated only when the backing list reports a change, so an empty
        // collection leaves the view as it was.
        if (elementsAdded) {
            this.size += elements.size();
            this.expectedModCount = CharUtils.modCount(this.backingList);
        }
        return elementsAdded;
    }

    @Override
    public final boolean addAll(Collection elements) {
        return addAll(this.size, elements);
    }

    @Override
    public final void clear() {
        // An empty view returns at once and skips even the comodification check.
        if (this.size > 0) {
            checkForComodification();
            this.backingList.removeRange(this.offset, this.offset + this.size);
            this.size = 0;
            this.expectedModCount = CharUtils.modCount(this.backingList);
        }
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterable iterable = (Iterable) elements;
        // An empty collection is contained in any view.
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object e : iterable) {
            if (!contains(e)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkForComodification();
        CharUtils.checkIndex(index, this.size);
        return this.backingList.get(this.offset + index);
    }

    @Override
    public final int indexOf(Object element) {
        checkForComodification();
        // Walks absolute backing indexes and returns the match relative to the window. For
        // example, with offset 3, a match at backing index 5 returns 2.
        Iterator it = RequestUtils.range(this.offset, this.offset + this.size).iterator();
        while (((RangeIterator) it).hasNext) {
            int index = ((IntIterator) it).nextInt();
            if (Intrinsics.areEqual(element, this.backingList.get(index))) {
                return index - this.offset;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        checkForComodification();
        int from = this.offset;
        // Scans backwards from the window's last element down to offset, and returns -1 once it
        // passes the start.
        int from2 = this.offset + this.size;
        while (true) {
            from2--;
            if (from2 < from) {
                return -1;
            }
            if (Intrinsics.areEqual(element, this.backingList.get(from2))) {
                return from2 - this.offset;
            }
        }
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator(int rawStartIndex) {
        checkForComodification();
        CollectorState state = new CollectorState();
        // The iterator state starts one before the first element it will return; rawStartIndex is
        // not range-checked here.
        state.value = rawStartIndex - 1;
        return new SubListIterator(state, this);
    }

    @Override
    public final Object remove(int index) {
        checkForComodification();
        Object element = this.backingList.remove(this.offset + index);
        this.size--;
        this.expectedModCount = CharUtils.modCount(this.backingList);
        return element;
    }

    @Override
    public final boolean remove(Object element) {
        int index = indexOf(element);
        if (index >= 0) {
            // Only the first matching element is removed.
            remove(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Iterator it = elements.iterator();
        boolean result = false;
        while (it.hasNext()) {
            // Each element of the collection removes at most one match, so a value held twice in
            // the view stays unless the collection repeats it. The result is true if any removal
            // succeeded.
            if (remove((Object) it.next()) || result) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        checkForComodification();
        StateList backingList = this.backingList;
        int from = this.offset;
        // The window bounds and the backing size are captured before the loop, and they are used
        // after it to count the removals.
        int to = this.size + from;
        int oldSize = backingList.size();
        boolean updated;
        do {
            int modificationCount;
            FrozenList oldList;
            // Reads the modification count and the list together under the lock, so the edit below
            // starts from a matching pair.
            synchronized (CharUtils.sync) {
                StateListRecord record = backingList.stateRecord;
                record.getClass();
                StateListRecord current = (StateListRecord) IdGenerator.currentRecord(record);
                modificationCount = current.modification;
                oldList = current.list;
            }
            oldList.getClass();
            FrozenListBuilder newList = oldList.builder();
            // The filter runs on a builder made from the current list, and nothing is written
            // until the update below.
            newList.subList(from, to).retainAll(elements);
            FrozenList newElements = newList.build();
            // If nothing was filtered out, the loop exits without writing, so modCount stays the
            // same.
            if (Intrinsics.areEqual(newElements, oldList)) {
                break;
            }
            StateListRecord record = backingList.stateRecord;
            record.getClass();
            SnapshotHandle snapshot;
            synchronized (IdGenerator.lock) {
                snapshot = SnapshotHandle.companion.getCurrent();
                // attemptUpdate receives the modification count read above; when it reports
                // failure, the loop rereads the record and tries again.
                updated = CharUtils.attemptUpdate((StateListRecord) IdGenerator.writableRecord(record, backingList, snapshot), modificationCount, newElements, true);
            }
            // The write notification is sent after the lock is released, once per attempt.
            IdGenerator.notifyWrite(snapshot, backingList);
        } while (!updated);
        // For example, a backing size of 10 before and 7 after gives 3, and the view shrinks by 3.
        int removedCount = oldSize - backingList.size();
        if (removedCount > 0) {
            this.expectedModCount = CharUtils.modCount(this.backingList);
            this.size -= removedCount;
        }
        return removedCount > 0;
    }

    @Override
    public final Object set(int index, Object element) {
        // Bounds are checked before comodification; a replace leaves size unchanged.
        CharUtils.checkIndex(index, this.size);
        checkForComodification();
        Object previousValue = this.backingList.set(index + this.offset, element);
        this.expectedModCount = CharUtils.modCount(this.backingList);
        return previousValue;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Bounds are relative to this view, and the new view is built on the backing list with
        // absolute offsets. For example, offset 4 with subList(1, 3) covers backing indexes 5 and
        // 6.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > this.size) {
            ThrowHelper.throwIndexOutOfBounds("fromIndex or toIndex are out of bounds");
        }
        checkForComodification();
        // A write through the child view changes the backing modCount without updating this view,
        // so this view's next checked call throws.
        return new SubListView(this.backingList, fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final Object[] toArray() {
        Collection collection = this;
        return CollectionArrays.toArray(collection);
    }

    @Override
    public final Object[] toArray(Object[] result) {
        return CollectionArrays.toArrayInto(this, result);
    }
}
