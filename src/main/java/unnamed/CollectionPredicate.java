/*
 * Wraps a collection as a one-argument mapper. Kinds 0 and 1 both report whether the argument is
 * in the collection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionPredicate implements Mapper {
    public final int kind;
    public final Collection collection;

    public CollectionPredicate(int kind, Collection collection) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Collection c = collection;
        switch (kind) {
            case 0:
                return Boolean.valueOf(c.contains(p1));
            case 1:
                return Boolean.valueOf(c.contains(p1));
            default:
                // Any other kind treats the argument as a List, keeps only elements found in the
                // collection, and returns whether the list changed.
                return Boolean.valueOf(((List) p1).retainAll(c));
        }
    }
}
