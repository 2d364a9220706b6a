/*
 * Set view over the keys of a backing j70 object: lookups, clear and removals go straight through
 * to it, so changes show on both sides, while add and addAll throw UnsupportedOperationException.
 * The count comes from its field c, and keys are read by index with f and removed by index with h,
 * which retainAll, hashCode and both toArray methods loop over.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final j70 map;

    public MapKeySet(j70 map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.k(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        j70 map = this.map;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            // Null or mismatched element types make the comparison report not equal instead of
            // throwing.
            try {
                // Equal sizes plus containment of every element of the other set means both sets
                // hold the same keys.
                if (map.c == set.size()) {
                    if (map.k(set)) {
                        return true;
                    }
                    return false;
                }
                return false;
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sums key hashes with null counted as 0, as Set requires, so equal sets of different
        // classes hash the same.
        int i = 0;
        for (int index = this.map.c - 1; index >= 0; index--) {
            Object f = this.map.f(index);
            i += f == null ? 0 : f.hashCode();
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new e70(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        j70 map = this.map;
        // A negative index from d means the key is absent, so nothing is removed and false is
        // returned.
        int index = map.d(obj);
        if (index >= 0) {
            map.h(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.l(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        j70 map = this.map;
        int i = map.c;
        for (int index = i - 1; index >= 0; index--) {
            if (!collection.contains(map.f(index))) {
                map.h(index);
            }
        }
        // Compares the count before and after the loop to report whether any key was removed.
        return i != this.map.c;
    }

    @Override
    public final int size() {
        return this.map.c;
    }

    @Override
    public final Object[] toArray() {
        j70 map = this.map;
        int i = map.c;
        Object[] objArr = new Object[i];
        for (int index = 0; index < i; index++) {
            objArr[index] = map.f(index);
        }
        return objArr;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        j70 map = this.map;
        int i = map.c;
        if (objArr.length < i) {
            // A too-small array is replaced by a new one of the same component type and exact
            // size.
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int index = 0; index < i; index++) {
            objArr[index] = map.f(index);
        }
        if (objArr.length > i) {
            // A larger array gets one null right after the last key, as toArray(T[]) specifies.
            objArr[i] = null;
        }
        return objArr;
    }
}
