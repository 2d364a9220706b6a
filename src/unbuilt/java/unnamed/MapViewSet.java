/*
 * A Set view over a SegmentedMap, where kind selects what the view holds: 0 for the map's entries
 * and any other value for its keys. Every operation reads or changes the map directly, so size,
 * emptiness and clear always reflect the map. Removing an element from the view removes the
 * matching mapping.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSet {

    /**
     * 0 gives the entry view and any other value gives the key view; iterator passes 0 or 1 on to
     * MapViewIterator to match.
     */
    public final int kind;

    public final SegmentedMap map;

    public MapViewSet(SegmentedMap map, int kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override  // java.util.AbstractCollection
    public final void clear() {
        switch(this.kind) {
            case 0: {
                this.map.clear();
                return;
            }
            default: {
                this.map.clear();
            }
        }
    }

    @Override  // java.util.AbstractCollection
    public final boolean contains(Object element) {
        SegmentedMap map = this.map;
        switch(this.kind) {
            case 0: {
                // An element counts as present only when it is an entry with a non-null key whose
                // mapped value is non-null and equal to the entry's value, by reference or by
                // equals. Any other object, including an entry with a null key, gives false.
                boolean isEntry = element instanceof Map.Entry;
                boolean found = false;
                if(isEntry) {
                    Map.Entry entry = (Map.Entry)element;
                    Object key = entry.getKey();
                    if(key != null) {
                        Object current = map.get(key);
                        if(current != null) {
                            // getClass() throws when the map's valueEquivalence is null; the
                            // comparison below does not use it.
                            map.valueEquivalence.getClass();
                            Object value = entry.getValue();
                            if(value == current ? true : value != null ? value.equals(current) : false) {
                                found = true;
                            }
                        }
                    }
                }

                return found;
            }
            default: {
                return map.containsKey(element);
            }
        }
    }

    @Override  // java.util.AbstractSet
    public final boolean isEmpty() {
        SegmentedMap map = this.map;
        switch(this.kind) {
            case 0: {
                return map.isEmpty();
            }
            default: {
                return map.isEmpty();
            }
        }
    }

    @Override  // java.util.AbstractCollection
    public final Iterator iterator() {
        SegmentedMap map = this.map;
        switch(this.kind) {
            case 0: {
                return new MapViewIterator(map, 0);
            }
            default: {
                return new MapViewIterator(map, 1);
            }
        }
    }

    @Override  // java.util.AbstractCollection
    public final boolean remove(Object element) {
        switch(this.kind) {
            case 0: {
                if(element instanceof Map.Entry) {
                    Object key = ((Map.Entry)element).getKey();
                    // Entry removal goes through map.remove(key, value), so it succeeds only when
                    // the key currently maps to that value. A null key, a non-entry or a value
                    // mismatch gives false.
                    if(key == null || !this.map.remove(key, ((Map.Entry)element).getValue())) {
                        break;
                    }

                    return true;
                }

                return false;
            }
            default: {
                // In the key view, the result is true only when the map returned a non-null
                // previous value.
                return this.map.remove(element) != null;
            }
        }

        return false;
    }

    @Override  // java.util.AbstractCollection
    public final int size() {
        switch(this.kind) {
            case 0: {
                return this.map.size();
            }
            default: {
                return this.map.size();
            }
        }
    }
}
