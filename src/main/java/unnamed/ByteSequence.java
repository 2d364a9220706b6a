/*
 * Holds a copy of a byte array as a value. Equality, hash code and the hex text in toString all
 * come from the array's contents, not its identity, so two instances built from equal bytes
 * compare equal.
 */
package unnamed;

import java.util.Arrays;
import java.util.HexFormat;

public final class ByteSequence {
    public final byte[] data;

    /**
     * Copies only the first range bytes into a new array, so later writes to the caller's array do
     * not show here. A negative range fails in the allocation, and a range above data.length fails
     * in arraycopy.
     */
    public ByteSequence(byte[] data, int range) {
        byte[] buffer = new byte[range];
        this.data = buffer;
        System.arraycopy(data, 0, buffer, 0, range);
    }

    public static ByteSequence of(byte[] data) {
        if (data != null) {
            return new ByteSequence(data, data.length);
        }
        throw new NullPointerException("data must be non-null");
    }

    /**
     * Returns a new array on each call, so writes to the result leave this value unchanged.
     */
    public final byte[] copyBytes() {
        byte[] copy = new byte[this.data.length];
        System.arraycopy(this.data, 0, copy, 0, this.data.length);
        return copy;
    }

    @Override
    public final String toString() {
        return "Bytes(" + HexFormat.of().formatHex(this.data) + ")";
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteSequence)) {
            return false;
        }
        return Arrays.equals(((ByteSequence) obj).data, this.data);
    }
}
