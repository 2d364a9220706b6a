/*
 * Wraps an int array as a value key whose equality, hash and text come from the array contents.
 * Two keys built from arrays with the same numbers in the same order are therefore equal map keys.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayKey {
    public final int[] values;

    public IntArrayKey(int value) {
        this(new int[]{value});
    }

    public IntArrayKey(int first, int second) {
        this(new int[]{first, second});
    }

    public IntArrayKey(int[] values) {
        // The array is stored as-is, so changing it while the key sits in a hash map changes its
        // hash.
        this.values = values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntArrayKey) {
            return Arrays.equals(this.values, ((IntArrayKey) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        return Arrays.toString(this.values);
    }
}
