/*
 * Gives an Iterable view of a list in one of two modes. Mode 0 skips the first limit items, and
 * any other mode yields at most limit items through LimitingIterator. toString formats the
 * iterable through IterableUtils.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class LimitedIterable implements Iterable {
    public final int mode;
    public final ArrayList items;
    public final int limit;

    /**
     * The arguments are list, then limit, then mode.
     */
    public LimitedIterable(ArrayList list, int i, int i2) {
        this.mode = i2;
        this.items = list;
        this.limit = i;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                // Skips the first "limit" items.
                ArrayList arrayList = this.items;
                // Taking the minimum keeps the slice valid. For 5 items and a limit of 7,
                // subList(5, 5) gives an empty iterator. A negative limit is not checked in this
                // mode, so subList throws.
                return arrayList.subList(Math.min(arrayList.size(), this.limit), arrayList.size()).iterator();
            default:
                Iterator it = this.items.iterator();
                it.getClass();
                // Only this mode rejects a negative limit before iterating.
                CoroutineUtils.checkArgument("limit is negative", this.limit >= 0);
                return new LimitingIterator(this.limit, it);
        }
    }

    @Override
    public final String toString() {
        return IterableUtils.format(this);
    }
}
