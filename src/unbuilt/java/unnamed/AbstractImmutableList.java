/*
 * Abstract base joining l4 with r98 and with the RandomAccess marker, which tells generic list
 * algorithms that indexed access is fast.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractImmutableList extends l4 implements RandomAccess, r98 {
    public AbstractImmutableList() {
    }
}
