/*
 * An abstract byte sequence whose subclasses supply size, byteAt and copyTo. toByteArray builds a
 * fresh array of exactly size() bytes and has copyTo fill all of it, so callers never get the
 * underlying storage.
 */
package unnamed;

/**
 * An immutable sequence of bytes as protobuf messages hold them. hash caches the content hash; 0
 * means not computed yet.
 */
public abstract class ProtoByteString implements Iterable<Byte> {
    public int hash;

    public abstract byte byteAt(int index);

    public abstract int size();

    /** Copies the first length bytes into target. */
    public abstract void copyTo(byte[] target, int length);

    public final byte[] toByteArray() {
        int size = size();
        byte[] copy = new byte[size];
        copyTo(copy, size);
        return copy;
    }
}
