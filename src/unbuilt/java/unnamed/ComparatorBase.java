/*
 * Abstract Comparator whose reversedOrder wraps this in a ReversedComparator; the int constructor
 * ignores its argument.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {
    public ComparatorBase() {
    }

    public ComparatorBase reversedOrder() {
        return new ReversedComparator(this);
    }

    public ComparatorBase(int i) {
    }
}
