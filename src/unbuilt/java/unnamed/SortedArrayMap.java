/*
 * Acts as a sorted map whose keys must be Comparable. indexOf binary-searches the array part.
 * putEntry keeps that array ordered and, when it is full, moves its largest entry into a TreeMap.
 * removeAt shifts the array left and pulls the smallest TreeMap entry back in. As a result the
 * array always holds the smallest keys, and the TreeMap has entries only while the array is full.
 * Every mutator first calls checkMutable, so setting immutable freezes the map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Keeps up to 16 entries sorted in an array; further entries go to {@code overflowMap}.
 */
public final class SortedArrayMap extends AbstractMap {
    public static final int DEFAULT_VALUE;
    /**
     * Created lazily by entrySet and then reused.
     */
    public volatile MapBackedSet entrySetView;
    public boolean immutable;
    /**
     * Despite the name, this is the sorted array part, holding up to 16 ArrayMapEntry objects; it
     * is null until the first insert and again after clear.
     */
    public Object[] overflowEntries;
    /**
     * Starts as the shared empty map and is replaced by a TreeMap on the first overflow.
     */
    public Map overflowMap;
    /**
     * The chained assignment sets both maps to the empty map when the object is built.
     */
    public Map descendingOverflowView = overflowMap = Collections.EMPTY_MAP;
    /**
     * Counts only the entries in the array; size() adds the overflow count.
     */
    public int size;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Gives the empty set while nothing has overflowed, and otherwise the TreeMap's live entries
     * in ascending key order.
     */
    public final Set overflowEntrySet() {
        return (Set) (overflowMap.isEmpty() ? Collections.EMPTY_SET : overflowMap.entrySet());
    }

    /**
     * Replaces the map only while it is empty and not yet a TreeMap, so no entries are lost; the
     * descending view is refreshed at the same time.
     */
    public final SortedMap ensureOverflowMap() {
        checkMutable();
        if (overflowMap.isEmpty()) {
            if (!(overflowMap instanceof TreeMap)) {
                overflowMap = new TreeMap();
                descendingOverflowView = ((TreeMap) overflowMap).descendingMap();
            }
        }
        return (SortedMap) overflowMap;
    }

    public final void checkMutable() {
        if (immutable) {
            Logger4.throwUnsupported();
        }
    }

    // Returns the index of the key, or -(insertion point + 1) when it is not in the array.
    public final int indexOf(Comparable comparable) {
        int size = this.size - 1;
        int low = 0;
        if (size >= 0) {
            // Compares with the last entry first, so adding keys in ascending order costs a single
            // comparison. Example: with keys [2,5,9], key 12 returns -(2+2) = -4, which is
            // insertion point 3. Key 3 ends the search with low 1 and returns -2. Here size serves
            // as the upper search bound, and an empty array returns -1 without touching the array.
            int compareTo = comparable.compareTo(((ArrayMapEntry) overflowEntries[size]).key);
            if (compareTo > 0) {
                return -(size + 2);
            }
            if (compareTo == 0) {
                return size;
            }
        }
        while (low <= size) {
            int middle = (low + size) / 2;
            int compareToMiddle = comparable.compareTo(((ArrayMapEntry) overflowEntries[middle]).key);
            if (compareToMiddle < 0) {
                size = middle - 1;
            } else if (compareToMiddle <= 0) {
                return middle;
            } else {
                low = middle + 1;
            }
        }
        return -(low + 1);
    }

    /**
     * An existing key has its value replaced in place and the old value returned. A new key goes
     * into the array unless its insertion point is 16, which happens only when every array slot
     * holds a smaller key; then it goes to the TreeMap. Example: indexOf gives -4, so the key goes
     * into slot 3.
     */
    public final Object putEntry(Comparable comparable, Object obj) {
        checkMutable();
        int indexOf = indexOf(comparable);
        if (indexOf >= 0) {
            return ((ArrayMapEntry) overflowEntries[indexOf]).setValue(obj);
        }
        checkMutable();
        Object[] entries = overflowEntries;
        if (entries == null) {
            entries = new Object[16];
            overflowEntries = entries;
        }
        indexOf = -(indexOf + 1);
        if (indexOf >= 16) {
            return ensureOverflowMap().put(comparable, obj);
        }
        // When the array is full, slot 15 moves to the TreeMap first and size drops to 15, which
        // frees room for the shift.
        if (size == 16) {
            ArrayMapEntry lastEntry = (ArrayMapEntry) entries[15];
            size = 15;
            ensureOverflowMap().put(lastEntry.key, lastEntry.value);
        }
        entries = overflowEntries;
        // Moves slots indexOf to 14 up by one; the old slot 15 is overwritten, which is fine
        // because it was just moved or is empty.
        System.arraycopy(entries, indexOf, entries, indexOf + 1, 15 - indexOf);
        overflowEntries[indexOf] = new ArrayMapEntry(this, comparable, obj);
        size++;
        return null;
    }

    /**
     * Reaches only the array part; an index at or past size throws, even when the TreeMap holds
     * more entries.
     */
    public final ArrayMapEntry getEntry(int i) {
        if (i < size) {
            return (ArrayMapEntry) overflowEntries[i];
        }
        throw new ArrayIndexOutOfBoundsException(i);
    }

    /**
     * The index is not checked here; callers pass a hit from indexOf. After the shift, the
     * smallest TreeMap entry is moved into the freed last slot, so the array stays full while any
     * overflow remains.
     */
    public final Object removeAt(int i) {
        checkMutable();
        Object[] entries = overflowEntries;
        Object removedValue = ((ArrayMapEntry) entries[i]).value;
        System.arraycopy(entries, i + 1, entries, i, (size - i) - 1);
        size--;
        if (!overflowMap.isEmpty()) {
            Iterator it = ensureOverflowMap().entrySet().iterator();
            Entry entry = (Entry) it.next();
            overflowEntries[size] = new ArrayMapEntry(this, (Comparable) entry.getKey(), entry.getValue());
            size++;
            it.remove();
        }
        return removedValue;
    }

    public final Set entrySet() {
        if (entrySetView == null) {
            // Built once; the 6 is passed through as given.
            entrySetView = new MapBackedSet(this, 6);
        }
        return entrySetView;
    }

    /**
     * Drops the array entirely, and the next put allocates a new one; the TreeMap is kept but
     * emptied.
     */
    public final void clear() {
        checkMutable();
        if (size != 0) {
            overflowEntries = null;
            size = 0;
        }
        if (!overflowMap.isEmpty()) {
            overflowMap.clear();
        }
    }

    public final boolean containsKey(Object obj) {
        // A key that is not Comparable throws ClassCastException.
        Comparable comparable = (Comparable) obj;
        if (indexOf(comparable) >= 0 || overflowMap.containsKey(comparable)) {
            return true;
        }
        return false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SortedArrayMap) {
            int size;
            SortedArrayMap sortedArrayMap = (SortedArrayMap) obj;
            // Unequal total sizes settle the result at once. Unequal array counts fall back to
            // comparing entry sets, and equal counts compare the arrays slot by slot and then the
            // overflow maps.
            int totalSize = size();
            if (totalSize != sortedArrayMap.size()) {
                return false;
            }
            size = this.size;
            if (size != sortedArrayMap.size) {
                return entrySet().equals(sortedArrayMap.entrySet());
            }
            int i = 0;
            while (i < size) {
                if (!getEntry(i).equals(sortedArrayMap.getEntry(i))) {
                    return false;
                }
                i++;
            }
            if (size == totalSize) {
                return true;
            }
            return overflowMap.equals(sortedArrayMap.overflowMap);
        }
        return super.equals(obj);
    }

    /**
     * Looks in the array first and goes to the overflow map only on a miss.
     */
    public final Object get(Object obj) {
        Object value;
        Comparable comparable = (Comparable) obj;
        int indexOf = indexOf(comparable);
        if (indexOf >= 0) {
            value = ((ArrayMapEntry) overflowEntries[indexOf]).value;
        } else {
            value = overflowMap.get(comparable);
        }
        return value;
    }

    /**
     * Adds the array entries' hashes to the overflow map's hash, which for a TreeMap is the sum of
     * its entry hashes.
     */
    public final int hashCode() {
        int hash = 0;
        for (int i = 0; i < size; i++) {
            hash += overflowEntries[i].hashCode();
        }
        if (overflowMap.size() > 0) {
            return overflowMap.hashCode() + hash;
        }
        return hash;
    }

    public final Object put(Object obj, Object value) {
        return putEntry((Comparable) obj, value);
    }

    public final Object remove(Object obj) {
        // The mutability check comes before the lookup, so a frozen map throws even for a key it
        // does not hold.
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int indexOf = indexOf(comparable);
        if (indexOf >= 0) {
            return removeAt(indexOf);
        }
        if (overflowMap.isEmpty()) {
            return null;
        }
        return overflowMap.remove(comparable);
    }

    /**
     * The whole entry count is the array count plus the overflow count.
     */
    public final int size() {
        return overflowMap.size() + size;
    }
}
