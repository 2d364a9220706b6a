// Stand-in for androidx.collection's LongObjectMapKt: the shared empty map.
package androidx.collection;

public final class LongObjectMapKt {
    private static final LongObjectMap<Object> EMPTY = new LongObjectMap<>();

    private LongObjectMapKt() {
    }

    @SuppressWarnings("unchecked")
    public static <V> LongObjectMap<V> emptyLongObjectMap() {
        return (LongObjectMap<V>) EMPTY;
    }
}
