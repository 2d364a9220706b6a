/*
 * Builds immutable hash sets from an element array and compares them as sets. create deduplicates
 * with open addressing over a power-of-two table, returns an empty, singleton or table-backed set
 * by the number of distinct elements, and rebuilds when duplicates left the table oversized.
 * equals uses a cached hash as a quick reject between table-backed sets before a size and
 * containsAll check.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class HashSetBase extends ImmutableCollectionBase implements Set {
    public static final int EMPTY_FLAGS = 0;
    public transient SetListView asList;

    // Smallest power-of-two table size that keeps the load factor under 0.7
    public static int tableCapacity(int setSize) {
        // Example: setSize 6 gives highestOneBit(5) = 4, doubled to 8 (5.6 < 6), then 16 (11.2 >=
        // 6); the loop always doubles once, so sizes 0 to 2 yield 4.
        int n = Math.max(setSize, 2);
        if (n < 751619276) {
            int n2 = Integer.highestOneBit(n - 1);
            do {
                n2 += n2;
            } while (n2 * 0.7 < n);
            return n2;
        }
        // Counts too big for the doubling loop get 2^30, the largest int power of two; anything
        // larger fails.
        if (n < 1073741824) {
            return 1073741824;
        }
        Errors.illegalArgument("collection too large");
        return 0;
    }

    /**
     * Rewrites oa in place: distinct elements move to the front in first-seen order and the rest
     * are nulled; with three or more distinct elements the array itself becomes the set's element
     * store, so callers must not change it afterwards.
     */
    public static HashSetBase create(int newSize, Object... oa) {
        switch (newSize) {
            case 0:
                return RegularHashSet.EMPTY;
            case 1: {
                Object element = oa[0];
                Objects.requireNonNull(element);
                return new SingletonHashSet(element);
            }
            default:
                int tableSize = tableCapacity(newSize);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int hash = 0;
                int uniques = 0;
                for (int i = 0; i < newSize; i++) {
                    Object e = oa[i];
                    if (e == null) {
                        // A null element fails with its index in the message.
                        Assertions.throwNullPointer(Strings.concat(i, "at index "));
                        return null;
                    }
                    int hash2 = e.hashCode();
                    // Murmur3-style smear of the hash code
                    int h = (int) (Integer.rotateLeft((int) (hash2 * -862048943L), 15) * 461845907L);
                    while (true) {
                        int i2 = h & mask;
                        Object o = table[i2];
                        if (o == null) {
                            oa[uniques] = e;
                            table[i2] = e;
                            // hash sums the hash codes of distinct elements only, which is how a
                            // Set's hashCode is defined.
                            hash += hash2;
                            uniques++;
                            break;
                        } else if (o.equals(e)) {
                            break;
                        }
                        h++;
                    }
                }
                Arrays.fill(oa, uniques, newSize, null);
                if (uniques == 1) {
                    Object element = oa[0];
                    Objects.requireNonNull(element);
                    return new SingletonHashSet(element);
                }
                // Rebuilds when duplicates left the table over twice too large: 10 inputs with 2
                // distinct get a 16-slot table, and tableCapacity(2) = 4 is under 8, so create
                // runs again with 2.
                if (tableCapacity(uniques) < (tableSize / 2)) {
                    return create(uniques, oa);
                }
                return new RegularHashSet(hash, mask, uniques, uniques < 3 ? Arrays.copyOf(oa, uniques) : oa, table);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            // Two table-backed sets with different cached hashes cannot be equal, so containsAll
            // is skipped.
            if ((object instanceof HashSetBase) && (this instanceof RegularHashSet) && ((HashSetBase) object instanceof RegularHashSet) && ((RegularHashSet) this).cachedHash != object.hashCode()) {
                return false;
            }
            if (object == this) {
                return true;
            }
            if (object instanceof Set) {
                Set o = (Set) object;
                try {
                    if (size() == o.size() && containsAll(o)) {
                        return true;
                    }
                    return false;
                } catch (NullPointerException ignored) {
                    return false;
                } catch (ClassCastException ignored) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public HashSetBase(int i) {
        super(i);
    }
}
