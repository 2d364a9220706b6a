/*
 * Provides a Set view over one of several map-like stores, chosen by type. Each method switches on
 * type and casts data to the store for that kind: 0 CompactMap, 1 IndexedMap, 2 SortedEntryMap, 3
 * CountedStore, 4 KeyOnlyMap, 5 KeySetMap, otherwise SortedArrayMap. contains checks entries
 * directly for kinds 1, 2, 4, 5 and 6. Only kinds 2 and 6 handle add, remove and clear themselves;
 * the other kinds fall back to AbstractSet.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapBackedSet extends AbstractSet {
    /**
     * Mutable, yet every cast of data depends on it matching the store actually held.
     */
    public int type;
    public final Object data;

    public MapBackedSet(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    public MapBackedSet(SortedEntryMap map, int type) {
        // The type argument is ignored: a view built from a SortedEntryMap is always kind 2.
        this((Object) map, 2);
    }

    public final int size() {
        switch (type) {
            case 0: {
                return ((CompactMap) data).count;
            }
            case 1: {
                IndexedMap localData = (IndexedMap) data;
                // prepare is called before count is read, and also before iterating in iterator;
                // keep that order.
                localData.prepare();
                return localData.count;
            }
            case 2: {
                return ((SortedEntryMap) data).size();
            }
            case 3: {
                return ((CountedStore) data).count;
            }
            case 4: {
                return ((KeyOnlyMap) data).count;
            }
            case 5: {
                return ((KeySetMap) data).count;
            }
            default: {
                return ((SortedArrayMap) data).size();
            }
        }
    }

    public Iterator iterator() {
        switch (type) {
            case 0: {
                return new CompactMapIterator((CompactMap) data);
            }
            case 1: {
                IndexedMap localData = (IndexedMap) data;
                localData.prepare();
                return new TypedIterator(localData, 1);
            }
            case 2: {
                return new EntryIterator((SortedEntryMap) data, 0);
            }
            case 3: {
                // Kind 3 iterates through this view rather than the raw store.
                return new ViewIterator(this, 3);
            }
            case 4: {
                KeyOnlyMap localData = (KeyOnlyMap) data;
                return new TypedIterator(localData, 3);
            }
            case 5: {
                KeySetMap localData = (KeySetMap) data;
                return new TypedIterator(localData, 4);
            }
        }
        // Reached for kind 6 and for any unlisted type.
        return new EntryIterator((SortedArrayMap) data, 1);
    }

    public boolean contains(Object path) {
        boolean isKeyEqual = true;
        switch (type) {
            case 1: {
                Map.Entry entry = (Map.Entry) path;
                Object value = ((IndexedMap) data).get(entry.getKey());
                Object entryValue = entry.getValue();
                // An entry is present when the stored value for its key is the same reference as,
                // or equals, the entry's value. For example, with a stored as 1, (a,1) matches and
                // (a,2) does not. A non-Entry argument throws ClassCastException.
                return value != entryValue && (value == null || !value.equals(entryValue)) ? false : isKeyEqual;
            }
            case 2: {
                Map.Entry entry = (Map.Entry) path;
                Object value = ((SortedEntryMap) data).get(entry.getKey());
                Object entryValue = entry.getValue();
                return value != entryValue && (value == null || !value.equals(entryValue)) ? false : isKeyEqual;
            }
            case 4: {
                Map.Entry entry = (Map.Entry) path;
                Object value = ((KeyOnlyMap) data).get(entry.getKey());
                Object entryValue = entry.getValue();
                return value != entryValue && (value == null || !value.equals(entryValue)) ? false : isKeyEqual;
            }
            case 5: {
                Map.Entry entry = (Map.Entry) path;
                Object value = ((KeySetMap) data).get(entry.getKey());
                Object entryValue = entry.getValue();
                return value != entryValue && (value == null || !value.equals(entryValue)) ? false : isKeyEqual;
            }
            case 6: {
                Map.Entry entry = (Map.Entry) path;
                Object value = ((SortedArrayMap) data).get(entry.getKey());
                Object entryValue = entry.getValue();
                return value != entryValue && (value == null || !value.equals(entryValue)) ? false : isKeyEqual;
            }
        }
        // Kinds 0 and 3 use AbstractCollection.contains, a linear scan through iterator().
        return super.contains(path);
    }

    public boolean add(Object path) {
        boolean isAdded = false;
        switch (type) {
            case 2: {
                Map.Entry entry = (Map.Entry) path;
                // An equal entry returns false with no write; an entry with the same key but a
                // different value is passed to putEntry.
                if (!contains(entry)) {
                    ((SortedEntryMap) data).putEntry((Comparable) entry.getKey(), entry.getValue());
                    isAdded = true;
                }
                return isAdded;
            }
            case 6: {
                Map.Entry entry = (Map.Entry) path;
                if (!contains(entry)) {
                    ((SortedArrayMap) data).putEntry((Comparable) entry.getKey(), entry.getValue());
                    isAdded = true;
                }
                return isAdded;
            }
        }
        // Other kinds reach AbstractSet.add, which throws UnsupportedOperationException.
        return super.add(path);
    }

    public boolean remove(Object path) {
        boolean isRemoved = false;
        switch (type) {
            case 2: {
                Map.Entry entry = (Map.Entry) path;
                // Removes only when the key maps to an equal value, so remove((a,2)) while a maps
                // to 1 returns false and leaves the map unchanged.
                if (contains(entry)) {
                    ((SortedEntryMap) data).remove(entry.getKey());
                    isRemoved = true;
                }
                return isRemoved;
            }
            case 6: {
                Map.Entry entry = (Map.Entry) path;
                if (contains(entry)) {
                    ((SortedArrayMap) data).remove(entry.getKey());
                    isRemoved = true;
                }
                return isRemoved;
            }
        }
        return super.remove(path);
    }

    public void clear() {
        switch (type) {
            case 2: {
                ((SortedEntryMap) data).clear();
                return;
            }
            case 6: {
                ((SortedArrayMap) data).clear();
                return;
            }
        }
        // Other kinds clear element by element through iterator(), which therefore must support
        // remove.
        super.clear();
    }
}
