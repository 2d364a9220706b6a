/*
 * Chains two iterators lazily, asking the first iterator before the second on each call, so
 * nothing is buffered and the second is read only after the first runs dry. The three-argument
 * constructor keeps just the two iterators and selects kind 1.
 */
package unnamed;

import java.util.Iterator;

// Iterates the first iterator, then the second; the second form turns the elements into parts
public final class MergedIterator implements Iterator {
    public final int kind;
    public final Iterator first;
    public final Iterator second;

    public MergedIterator(Iterator it, Iterator it2) {
        this.kind = 0;
        this.first = it;
        this.second = it2;
    }

    public MergedIterator(PartSource partSource, Iterator it, Iterator it2) {
        this.kind = 1;
        this.first = it;
        this.second = it2;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.first.hasNext() || this.second.hasNext();
            default:
                return this.first.hasNext() || this.second.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // Once both are exhausted, the second iterator's own next() decides what happens.
                return this.first.hasNext() ? this.first.next() : this.second.next();
            default:
                Iterator it = this.first;
                Iterator it2 = this.second;
                Part part = null;
                if (it.hasNext()) {
                    // In kind 1 the first iterator must yield Integers and the second Strings; for
                    // example, [1, 2] then ["a"] gives parts "1", "2", "a".
                    part = new Part(((Integer) it.next()).toString());
                } else if (it2.hasNext()) {
                    part = new Part((String) it2.next());
                } else {
                    ErrorReporter.fail();
                }
                return part;
        }
    }
}
