/*
 * Holds one long; the two-argument constructor ignores its int argument.
 */
package unnamed;

public final class LongValue extends ValueBase {
    public final long value;

    public LongValue(int i, long j) {
        this(j);
    }

    public LongValue(long j) {
        this.value = j;
    }

    public final long getValue() {
        return this.value;
    }
}
