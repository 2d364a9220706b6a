// Stand-in for androidx.collection.SparseArrayCompat: the sorted keys, the values and the fields the recovered helpers read and compact.
package androidx.collection;

public class SparseArrayCompat<E> {
    public boolean garbage;
    public int[] keys;
    public Object[] values;
    public int size;

    public SparseArrayCompat() {
        this(10);
    }

    public SparseArrayCompat(int initialCapacity) {
        keys = new int[initialCapacity];
        values = new Object[initialCapacity];
    }
}
