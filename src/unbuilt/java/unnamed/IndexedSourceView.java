/*
 * Adapts either an IndexedMap, iterating its keys, or an IndexedSet, iterating its backing array,
 * to IndexBasedIterator. That iterator drives access and removal by index through getItem and
 * removeItem.
 */
package unnamed;

public final class IndexedSourceView extends IndexBasedIterator {

    public final int _fields;
    public final Object source;

    public IndexedSourceView(IndexedMap indexedMap) {
        // _fields records which constructor ran, 0 for a map and 1 for a set. Both switches below
        // branch on it.
        this._fields = 0;
        this.source = indexedMap;
        // The iterator's size is taken from the source at construction time.
        super(indexedMap.size);
    }

    public IndexedSourceView(IndexedSet indexedSet) {
        this._fields = 1;
        this.source = indexedSet;
        super(indexedSet.size);
    }

    @Override
    public final Object getItem(int index) {
        switch (this._fields) {
            case 0: {
                return ((IndexedMap)this.source).keyAt(index);
            }
            default: {
                // Reads the set's backing array directly at the given index.
                return ((IndexedSet)this.source).array[index];
            }
        }
    }

    @Override
    public final void removeItem(int index) {
        switch (this._fields) {
            case 0: {
                ((IndexedMap)this.source).removeAt(index);
                return;
            }
            default: {
                ((IndexedSet)this.source).removeAt(index);
                return;
            }
        }
    }
}
