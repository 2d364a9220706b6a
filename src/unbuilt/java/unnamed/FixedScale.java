/*
 * Acts as a scale strategy that ignores its inputs and always returns a packed pair of 1.0 floats;
 * all instances are equal and share one hash code.
 */
package unnamed;

public final class FixedScale implements ScaleStrategy {
    @Override
    public long scale(long size, long constraints) {
        // Both halves hold the bits of 1.0f, so the pair reads as (1.0, 1.0).
        return (long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 4294967295L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FixedScale)) return false;
        if (Float.compare(1.0f, 1.0f) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(1.0f);
    }

    @Override
    public String toString() {
        return "FixedScale(value=" + 1.0f + ")";
    }
}
