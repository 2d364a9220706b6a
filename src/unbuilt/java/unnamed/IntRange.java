/*
 * Inclusive integer range over inherited fields a and b, empty when a exceeds b, as EMPTY (1, 0)
 * is. contains ignores the step and is false for every value on an empty range.
 */
package unnamed;

public final class IntRange extends bd5 {
    public static final IntRangeCompanion Companion;

    public static final IntRange EMPTY;

    static {
        Companion = new IntRangeCompanion(null);
        EMPTY = new IntRange(1, 0, 1);
    }

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public boolean contains(int value) {
        boolean result = false;
        if(value >= this.a && value <= this.b) {
            result = true;
        }

        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // All empty ranges are equal whatever their bounds, e.g. 3..1 and 5..0; other ranges
            // need both bounds to match.
            if (!this.isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange range = (IntRange) other;
                if (this.a != range.a || this.b != range.b) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, matching equals; otherwise 2..5, for example, gives 2 *
        // 31 + 5 = 67.
        return this.isEmpty() ? -1 : this.a * 0x1F + this.b;
    }

    @Override
    public boolean isEmpty() {
        return this.a > this.b;
    }

    @Override
    public String toString() {
        return this.a + ".." + this.b;
    }
}
