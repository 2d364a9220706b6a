/*
 * Wraps a byte array as a byte string whose content starts at getOffset(), which is zero here, and
 * covers the whole array. Equality compares sizes first, then cached hashes, then bytes one by
 * one. Comparison with another kind of byte string is handed to that object's equals.
 */
package unnamed;

import java.util.Iterator;

public class LiteralByteString extends ProtoByteString {
    /**
     * The array is kept by reference, not copied, so later writes to the caller's array change
     * this string.
     */
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        this.hash = 0;
        // Fails fast with a NullPointerException when the array is null.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public void copyTo(byte[] target, int length) {
        // Copies the first length bytes into target, starting at index zero in both arrays. A
        // length beyond either array throws IndexOutOfBoundsException.
        System.arraycopy(this.bytes, 0, target, 0, length);
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof ProtoByteString)) {
            return false;
        } else if(this.size() != ((ProtoByteString)other).size()) {
            return false;
        } else if(this.size() == 0) {
            // Two empty strings are equal without touching their arrays or hashes.
            return true;
        } else {
            boolean result;
            if(!(other instanceof LiteralByteString)) {
                // Another kind of byte string compares itself, with the call reversed.
                result = other.equals(this);
            } else {
                LiteralByteString that = (LiteralByteString)other;
                // A hash of zero means it has not been computed yet, so only two computed hashes
                // can rule out a match early.
                int thisHash = this.hash;
                int thatHash = that.hash;
                // differing cached hashes mean differing contents
                if(thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
                    return false;
                }

                int length = this.size();
                if(length <= that.size()) {
                    if(length <= that.size()) {
                        byte[] thatBytes = that.bytes;
                        int thatIndex = that.getOffset();
                        int thisIndex = this.getOffset();

                        // Walks both arrays in step from their offsets. With offsets 0 and 0 and
                        // length 3, it compares indexes 0, 1 and 2. The first differing byte ends
                        // the loop with false.
                        for(int end = length + thisIndex; thisIndex < end; ++thatIndex) {
                            if(this.bytes[thisIndex] != thatBytes[thatIndex]) {
                                return false;
                            }

                            ++thisIndex;
                        }

                        return true;
                    }

                    throw new IllegalArgumentException("Ran off end of other: 0, " + length + ", " + that.size());
                }

                throw new IllegalArgumentException("Length too large: " + length + this.size());
            }

            return result;
        }
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public final Iterator iterator() {
        return new ByteIterator(this);
    }

    public byte getByte(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
