/*
 * Random-access list base for longs; subclasses implement addLong and getLong.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class LongList extends ListBase implements RandomAccess {
    public long[] values;

    public abstract void addLong(long value);

    public abstract long getLong(int index);
}
