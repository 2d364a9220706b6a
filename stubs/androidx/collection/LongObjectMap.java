// Stand-in for androidx.collection's LongObjectMap: values by long key, read-only.
package androidx.collection;

import java.util.LinkedHashMap;

public class LongObjectMap<V> {
    final LinkedHashMap<Long, V> map = new LinkedHashMap<>();

    public V get(long key) {
        return map.get(key);
    }

    public int getSize() {
        return map.size();
    }
}
