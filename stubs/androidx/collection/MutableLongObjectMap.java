// Stand-in for androidx.collection's MutableLongObjectMap: values by long key.
package androidx.collection;

public final class MutableLongObjectMap<V> extends LongObjectMap<V> {

    public void set(long key, V value) {
        map.put(key, value);
    }
}
