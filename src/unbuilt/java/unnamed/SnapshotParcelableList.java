/*
 * A mutable List whose contents live in a chain of ListStateRecord objects, each holding an
 * immutable persistent list; SnapshotSupport.readable picks the record visible to the current
 * snapshot. Reads fetch that record through SnapshotListSupport.currentRecord and delegate to its
 * list. Most writes copy the record's modification count and list under
 * SnapshotListSupport.stateLock, then build a new persistent list outside any lock and skip the
 * write if nothing changed. They then fetch a writable record under SnapshotSupport.lock, try
 * compareAndSetList, and call notifyWrite once that lock is released. writeToParcel stores the
 * size followed by each element.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class SnapshotParcelableList implements Parcelable, TrackedState, List, RandomAccess, StateRecordList {
    public static final Parcelable.Creator<SnapshotParcelableList> CREATOR;
    /**
     * Head of the record chain: prependStateRecord pushes new records in front of it, and every
     * read or write starts from this field.
     */
    public ListStateRecord state;

    static {
        // The companion instance is built and discarded; only CREATOR is kept.
        new SnapshotParcelableListCompanion(null);
        CREATOR = new SnapshotParcelableListCreator();
    }

    public SnapshotParcelableList() {
        // The no-argument form starts from the shared empty persistent list.
        this(PersistentListFactory.Companion.getEMPTY());
    }

    public SnapshotParcelableList(final PersistentStateList persistentList) {
        final StateSnapshot snapshot = SnapshotSupport.currentSnapshot();
        final ListStateRecord listStateRecord = new ListStateRecord(snapshot.getId(), persistentList);
        // A list created in the global snapshot has one record. Inside any other snapshot, a
        // second record with id 1 and the same list is chained behind the snapshot's own record.
        if (!(snapshot instanceof GlobalStateSnapshot)) {
            listStateRecord.next = new ListStateRecord(1L, persistentList);
        }
        this.state = listStateRecord;
    }

    @Override
    public final TrackedRecord getStateRecord() {
        return this.state;
    }

    // Each mutation reads the current record, builds the new list and retries until
    // the write lands on an unmodified record.
    @Override
    public final void add(final int n, final Object o) {
        boolean compareAndSetList;
        do {
            int modification;
            PersistentStateList list;
            // Reading modification and list together under stateLock gives a consistent pair to
            // compare against later.
            synchronized (SnapshotListSupport.stateLock) {
                final ListStateRecord current = (ListStateRecord) SnapshotSupport.readable(this.state);
                modification = current.modification;
                list = current.list;
            }
            // withAdded returns a new list and leaves the old one intact, so a failed attempt
            // loses nothing.
            final PersistentStateList add = list.withAdded(n, o);
            // An unchanged list means no write and no notification.
            if (add.equals(list)) {
                return;
            }
            final ListStateRecord state = this.state;
            final StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = StateSnapshot.Companion.getCurrent();
                // compareAndSetList receives the modification count read above; when it returns
                // false, the loop rereads the record and rebuilds the list.
                compareAndSetList = SnapshotListSupport.compareAndSetList((ListStateRecord) SnapshotSupport.writable(state, this, snapshot), modification, add, true);
            }
            // notifyWrite runs once per attempt, outside the lock, even when the attempt failed
            // and the loop repeats.
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!compareAndSetList);
    }

    @Override
    public final boolean add(final Object o) {
        boolean compareAndSetList;
        do {
            int modification;
            PersistentStateList list;
            synchronized (SnapshotListSupport.stateLock) {
                final ListStateRecord current = (ListStateRecord) SnapshotSupport.readable(this.state);
                modification = current.modification;
                list = current.list;
            }
            final PersistentStateList add = list.withAdded(o);
            if (add.equals(list)) {
                // Returns false only when withAdded produced an equal list; otherwise the method
                // returns true once the write lands.
                return false;
            }
            final ListStateRecord state = this.state;
            final StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = StateSnapshot.Companion.getCurrent();
                compareAndSetList = SnapshotListSupport.compareAndSetList((ListStateRecord) SnapshotSupport.writable(state, this, snapshot), modification, add, true);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!compareAndSetList);
        return true;
    }

    @Override
    public final boolean addAll(final int n, final Collection c) {
        // Index insertion here, and retainAll below, hand the read-build-write cycle to
        // SnapshotListSupport.updateRecord instead of looping inline.
        return SnapshotListSupport.updateRecord(this, new IndexedCollectionLambda(n, c, 8));
    }

    @Override
    public final boolean addAll(final Collection c) {
        boolean compareAndSetList;
        do {
            int modification;
            PersistentStateList list;
            synchronized (SnapshotListSupport.stateLock) {
                final ListStateRecord current = (ListStateRecord) SnapshotSupport.readable(this.state);
                modification = current.modification;
                list = current.list;
            }
            final PersistentStateList addAll = list.withAddedAll(c);
            // An equal result, for example from an empty collection, returns false without
            // writing.
            if (EqualityUtil.areEqual(addAll, list)) {
                return false;
            }
            final ListStateRecord state = this.state;
            final StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = StateSnapshot.Companion.getCurrent();
                compareAndSetList = SnapshotListSupport.compareAndSetList((ListStateRecord) SnapshotSupport.writable(state, this, snapshot), modification, addAll, true);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!compareAndSetList);
        return true;
    }

    public final void removeRange(final int fromIndex, final int toIndex) {
        boolean compareAndSetList;
        do {
            int modification;
            PersistentStateList list;
            synchronized (SnapshotListSupport.stateLock) {
                final ListStateRecord current = (ListStateRecord) SnapshotSupport.readable(this.state);
                modification = current.modification;
                list = current.list;
            }
            // The range is cleared on a mutable builder copy, which is then frozen; for example,
            // [a, b, c, d] with 1 and 3 becomes [a, d]. An empty range leaves an equal list and
            // returns.
            final StateListBuilder builder = list.builder();
            builder.subList(fromIndex, toIndex).clear();
            final PersistentStateList removed = builder.build();
            if (EqualityUtil.areEqual(removed, list)) {
                return;
            }
            final ListStateRecord state = this.state;
            final StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = StateSnapshot.Companion.getCurrent();
                compareAndSetList = SnapshotListSupport.compareAndSetList((ListStateRecord) SnapshotSupport.writable(state, this, snapshot), modification, removed, true);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!compareAndSetList);
    }

    @Override
    public final void clear() {
        // clear has no compare-and-retry: it overwrites the writable record with the empty list
        // and bumps modification and generation, changing the count that the other mutators
        // compare against. It notifies even when the list was already empty.
        final ListStateRecord state = this.state;
        final StateSnapshot snapshot;
        synchronized (SnapshotSupport.lock) {
            snapshot = StateSnapshot.Companion.getCurrent();
            final ListStateRecord writable = (ListStateRecord) SnapshotSupport.writable(state, this, snapshot);
            synchronized (SnapshotListSupport.stateLock) {
                writable.list = PersistentListFactory.Companion.getEMPTY();
                writable.modification++;
                writable.generation++;
            }
        }
        SnapshotSupport.notifyWrite(snapshot, this);
    }

    @Override
    public final boolean contains(final Object o) {
        return SnapshotListSupport.currentRecord(this).list.contains(o);
    }

    @Override
    public final boolean containsAll(final Collection c) {
        return SnapshotListSupport.currentRecord(this).list.containsAll(c);
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void prependStateRecord(final TrackedRecord next) {
        // The incoming record is linked ahead of the current head and becomes the new head.
        next.next = this.state;
        this.state = (ListStateRecord) next;
    }

    @Override
    public final Object get(final int n) {
        return SnapshotListSupport.currentRecord(this).list.get(n);
    }

    @Override
    public final int indexOf(final Object o) {
        return SnapshotListSupport.currentRecord(this).list.indexOf(o);
    }

    @Override
    public final boolean isEmpty() {
        return SnapshotListSupport.currentRecord(this).list.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Plain iteration uses the same snapshot-aware list iterator as listIterator(), starting
        // at index 0.
        return this.listIterator();
    }

    @Override
    public final int lastIndexOf(final Object o) {
        return SnapshotListSupport.currentRecord(this).list.lastIndexOf(o);
    }

    @Override
    public final ListIterator listIterator() {
        return new SnapshotListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(final int n) {
        return new SnapshotListIterator(this, n);
    }

    @Override
    public final Object remove(final int n) {
        // The returned element is read before the loop, from the record that is current at that
        // moment.
        final Object value = this.get(n);
        boolean compareAndSetList;
        do {
            int modification;
            PersistentStateList list;
            synchronized (SnapshotListSupport.stateLock) {
                final ListStateRecord current = (ListStateRecord) SnapshotSupport.readable(this.state);
                modification = current.modification;
                list = current.list;
            }
            final PersistentStateList removeAt = list.removeAt(n);
            if (EqualityUtil.areEqual(removeAt, list)) {
                return value;
            }
            final ListStateRecord state = this.state;
            final StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = StateSnapshot.Companion.getCurrent();
                compareAndSetList = SnapshotListSupport.compareAndSetList((ListStateRecord) SnapshotSupport.writable(state, this, snapshot), modification, removeAt, true);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!compareAndSetList);
        return value;
    }

    @Override
    public final boolean remove(final Object o) {
        boolean compareAndSetList;
        do {
            int modification;
            PersistentStateList list;
            synchronized (SnapshotListSupport.stateLock) {
                final ListStateRecord current = (ListStateRecord) SnapshotSupport.readable(this.state);
                modification = current.modification;
                list = current.list;
            }
            // Only the first occurrence is removed; when o is absent, the list stays equal and the
            // method returns false.
            final int index = list.indexOf(o);
            PersistentStateList removeAt;
            if (index != -1) {
                removeAt = list.removeAt(index);
            }
            else {
                removeAt = list;
            }
            if (EqualityUtil.areEqual(removeAt, list)) {
                return false;
            }
            final ListStateRecord state = this.state;
            final StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = StateSnapshot.Companion.getCurrent();
                compareAndSetList = SnapshotListSupport.compareAndSetList((ListStateRecord) SnapshotSupport.writable(state, this, snapshot), modification, removeAt, true);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!compareAndSetList);
        return true;
    }

    @Override
    public final boolean removeAll(final Collection c) {
        boolean compareAndSetList;
        do {
            int modification;
            PersistentStateList list;
            synchronized (SnapshotListSupport.stateLock) {
                final ListStateRecord current = (ListStateRecord) SnapshotSupport.readable(this.state);
                modification = current.modification;
                list = current.list;
            }
            // Every element the filter over c matches is dropped in one new list; an unchanged
            // result returns false.
            final PersistentStateList removeAll = list.removeAll(new CollectionFilter(0, c));
            if (EqualityUtil.areEqual(removeAll, list)) {
                return false;
            }
            final ListStateRecord state = this.state;
            final StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = StateSnapshot.Companion.getCurrent();
                compareAndSetList = SnapshotListSupport.compareAndSetList((ListStateRecord) SnapshotSupport.writable(state, this, snapshot), modification, removeAll, true);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!compareAndSetList);
        return true;
    }

    @Override
    public final boolean retainAll(final Collection c) {
        return SnapshotListSupport.updateRecord(this, new CollectionFilter(2, c));
    }

    @Override
    public final Object set(final int n, final Object o) {
        final Object value = this.get(n);
        boolean compareAndSetList;
        do {
            int modification;
            PersistentStateList list;
            synchronized (SnapshotListSupport.stateLock) {
                final ListStateRecord current = (ListStateRecord) SnapshotSupport.readable(this.state);
                modification = current.modification;
                list = current.list;
            }
            // set is the only mutator that passes false as compareAndSetList's last argument;
            // replacing an element never changes the size.
            final PersistentStateList set = list.withReplaced(n, o);
            if (set.equals(list)) {
                return value;
            }
            final ListStateRecord state = this.state;
            final StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = StateSnapshot.Companion.getCurrent();
                compareAndSetList = SnapshotListSupport.compareAndSetList((ListStateRecord) SnapshotSupport.writable(state, this, snapshot), modification, set, false);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!compareAndSetList);
        return value;
    }

    @Override
    public final int size() {
        return SnapshotListSupport.currentRecord(this).list.getSize();
    }

    @Override
    public final List subList(final int n, final int n2) {
        // Requires 0 <= n <= n2 <= size. For example, with size 5, subList(2, 5) passes, while
        // subList(3, 2) is reported through Requirements.fail.
        if (n < 0 || n > n2 || n2 > this.size()) {
            Requirements.fail("fromIndex or toIndex are out of bounds");
        }
        return new SnapshotSubList(this, n, n2);
    }

    @Override
    public final Object[] toArray() {
        return ComposableLambdas.toArray(this);
    }

    @Override
    public final Object[] toArray(final Object[] array) {
        return ComposableLambdas.toArray(this, array);
    }

    @Override
    public final String toString() {
        // The text uses the label SnapshotStateList and ends with this.hashCode(), which this
        // class does not override.
        final ListStateRecord state = this.state;
        final StringBuilder sb = new StringBuilder();
        sb.append("SnapshotStateList(value=");
        sb.append(((ListStateRecord) SnapshotSupport.readable(state)).list);
        sb.append(")@");
        sb.append(this.hashCode());
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, int flags) {
        // A single record read supplies both the size and the elements, so the count written
        // matches the number of values that follow; flags is unused.
        final PersistentStateList list = SnapshotListSupport.currentRecord(this).list;
        final int size = list.getSize();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            parcel.writeValue(list.get(i));
        }
    }

}
