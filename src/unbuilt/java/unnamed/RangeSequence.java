/*
 * An abstract flat ByteString2 that reports tree depth 0, is always balanced, and iterates through
 * a ByteArrayIterator over itself; test is left to subclasses.
 */
package unnamed;

import java.util.Iterator;

public abstract class RangeSequence extends ByteString2 {
    public abstract boolean test(ByteString2 stack, int consenter, int options);

    @Override
    public final int treeDepth() {
        return 0;
    }

    @Override
    public final boolean isBalanced() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return new ByteArrayIterator(this);
    }
}
