/*
 * Iterable with two modes chosen by the constructor. Mode 0 walks two lists together through
 * MergedIterator. Mode 1 copies a list of keyed items, groups them in a map from key to items, and
 * iterates a fresh copy each time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MergedIterable implements Iterable {
    public final List first;
    public final int mode;
    public final Object second;

    /**
     * Each item must be a KeyedItem, or the cast throws ClassCastException. Items that share a key
     * keep input order in their group: keys A, B, A give A→[item0, item2] and B→[item1].
     */
    public MergedIterable(ArrayList list) {
        this.mode = 1;
        this.second = new HashMap();
        int size = list.size();
        int i = 0;
        // group the items by their key
        while (i < size) {
            Object obj = list.get(i);
            i++;
            ItemKey itemKey = ((KeyedItem) obj).key;
            List list2 = (ArrayList) ((HashMap) this.second).get(itemKey);
            if (list2 == null) {
                list2 = new ArrayList(1);
                ((HashMap) this.second).put(itemKey, list2);
            }
            list2.add(obj);
        }
        // first is a copy, so later changes to the caller's list do not affect iteration.
        this.first = new ArrayList(list);
    }

    public MergedIterable(List first2, List second2) {
        this.mode = 0;
        this.first = first2;
        this.second = second2;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new MergedIterator(this.first.iterator(), ((List) this.second).iterator());
            default:
                List list = this.first;
                // Iterating a copy means removals through this iterator leave first untouched.
                return new ArrayList((ArrayList) list).iterator();
        }
    }
}
