/*
 * Base for mutable lists that marks them RandomAccess and passes false to BaseMutableList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends BaseMutableList implements RandomAccess, MutableListSupport {
    protected AbstractRandomAccessList() {
        super(false);
    }
}
