/*
 * Abstract base for a persistent sorted map: subclasses supply lookup, ordered iteration, and
 * insert and remove methods that return a map. This class builds equality, hashing and printing on
 * top of them. All three final methods walk iterator(), and toString casts each element to
 * Map.Entry, so subclasses must iterate in a stable order and yield entries.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

public abstract class ImmutableSortedMapBase implements Iterable {

    // Must be implemented in subclasses
    public abstract boolean containsKey(Object key);

    public abstract Object lookup(Object key);

    public abstract Comparator comparator();

    public abstract Object getMinKey();

    public abstract Object getMaxKey();

    public abstract ImmutableSortedMapBase insert(Object key, Object value);

    public abstract Iterator iteratorFrom(Object key);

    public abstract boolean isEmpty();

    public abstract ImmutableSortedMapBase remove(Object key);

    public abstract int size();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImmutableSortedMapBase)) {
            return false;
        }
        var other = (ImmutableSortedMapBase) obj;
        if (!this.comparator().equals(other.comparator())) {
            return false;
        }
        // Sizes are checked first so the loop can call otherIter.next() without hasNext: with
        // equal sizes, the other iterator cannot run out first.
        if (this.size() != other.size()) {
            return false;
        }
        var myIter = this.iterator();
        var otherIter = other.iterator();
        while (myIter.hasNext()) {
            if (!myIter.next().equals(otherIter.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeding with the comparator's hash matches equals, which also requires equal
        // comparators; with seed 0 and entries hashing 1 then 2, the result is 31*(31*0+1)+2 = 33.
        var hash = comparator().hashCode();
        for (var entry : this) {
            hash = 31 * hash + entry.hashCode();
        }
        return hash;
    }

    @Override
    public final String toString() {
        var sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append("{");
        var first = true;
        for (var item : this) {
            var entry = (Map.Entry) item;
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append("(").append(entry.getKey()).append("=>").append(entry.getValue()).append(")");
        }
        // Output looks like Name{(a=>1), (b=>2)}; including the trailing semicolon, or Name{};
        // when empty.
        return sb.append("};").toString();
    }
}
