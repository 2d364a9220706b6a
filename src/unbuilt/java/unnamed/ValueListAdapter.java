/*
 * Presents a ValueList as an indexed collection. The size is read once at construction and passed
 * to the parent, items are read straight from the source's values array, and removals are
 * forwarded to the source.
 */
package unnamed;

public final class ValueListAdapter extends IndexedCollectionView {
    public final ValueList source;

    public ValueListAdapter(ValueList valueList) {
        super(valueList.size);
        this.source = valueList;
    }

    @Override
    public final Object getItem(int i) {
        return this.source.values[i];
    }

    @Override
    public final void removeAt(int i) {
        this.source.remove(i);
    }
}
