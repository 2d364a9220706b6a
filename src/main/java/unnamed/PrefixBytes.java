/*
 * Wraps a byte array behind defensive copies: copyFrom clones what it is given and toByteArray
 * clones what it returns, so no caller can change the held bytes. Equality and hashing compare
 * content, not identity.
 */
package unnamed;

import java.util.Arrays;

/** An immutable run of bytes, such as the prefix a key puts in front of its output. */
public final class PrefixBytes {
    private final byte[] data;

    /**
     * Private, so every instance comes through copyFrom and is the only holder of its array.
     */
    private PrefixBytes(byte[] data) {
        this.data = data;
    }

    public static PrefixBytes copyFrom(byte[] data) {
        return new PrefixBytes(data.clone());
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public int size() {
        return data.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PrefixBytes && Arrays.equals(data, ((PrefixBytes) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
