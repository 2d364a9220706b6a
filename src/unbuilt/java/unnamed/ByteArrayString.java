/*
 * Byte string backed by a whole byte array, starting at offset 0 and with the array's length as
 * its size. Substrings share the array through SubByteString rather than copying it. Equality
 * checks pick the fastest path by the other string's type: a direct array compare, a compare at an
 * offset into the other string's backing array, or a general fallback through substring and
 * equals.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ByteArrayString extends RangeSequence {
    public final byte[] bytes;

    public ByteArrayString(byte[] bArr) {
        // Fails fast with a NullPointerException on a null array.
        bArr.getClass();
        this.bytes = bArr;
    }

    @Override
    public final ByteString2 substring(int i, int i2) {
        byte[] bArr = this.bytes;
        // checkRange is taken here as the length of the range; a zero-length range returns the
        // shared EMPTY instance instead of a new object.
        int checkRange = ByteString2.checkRange(i, i2, bArr.length);
        return checkRange == 0 ? ByteString2.EMPTY : new SubByteString(bArr, i, checkRange);
    }

    @Override
    public final String decodeUtf8() {
        return new String(this.bytes, StandardCharsets.UTF_8);
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) throws IOException {
        byte[] bArr = this.bytes;
        codedOutput.writeRawBytes(bArr, 0, bArr.length);
    }

    /**
     * Checks whether this string's first i2 bytes equal the other string's bytes at [i, i + i2).
     */
    @Override
    public final boolean test(ByteString2 byteString, int i, int i2) {
        int size = byteString.size();
        byte[] bArr = this.bytes;
        // The requested length must fit within this string's size and within the other string's
        // size.
        if (i2 <= size) {
            int i3 = i + i2;
            if (i3 <= byteString.size()) {
                if (byteString instanceof ByteArrayString) {
                    // Whole-array strings are compared directly on their arrays, with the other
                    // string's bytes read from i.
                    return ByteString2.rangeEquals(0, i, i2, bArr, ((ByteArrayString) byteString).bytes);
                }
                if (byteString instanceof SubByteString) {
                    SubByteString subByteString = (SubByteString) byteString;
                    byte[] bArr2 = subByteString.bytes;
                    // A SubByteString's offset is added to i so the compare reads its shared
                    // backing array at the right position; for example, offset 4 and i 2 read from
                    // index 6.
                    return ByteString2.rangeEquals(0, subByteString.offset + i, i2, bArr, bArr2);
                }
                // For any other type, falls back to taking a substring of each side and calling
                // equals.
                return byteString.substring(i, i3).equals(substring(0, i2));
            }
            StringBuilder buildMessage = HashUtils.buildMessage(i, "Ran off end of other: ", i2, ", ", ", ");
            Checks.appendSize(byteString.size(), buildMessage);
            return false;
        }
        // Reached when i2 is greater than the other string's size.
        Checks.checkBounds(i2, bArr.length);
        return false;
    }

    @Override
    public final ByteBuffer asReadOnlyByteBuffer() {
        // Wraps the backing array without copying it, and the read-only view stops writes through
        // the buffer.
        return ByteBuffer.wrap(this.bytes).asReadOnlyBuffer();
    }

    @Override
    public final byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final void copyTo(int i, byte[] bArr, int i2, int i3) {
        System.arraycopy(this.bytes, i, bArr, i2, i3);
    }

    @Override
    public final boolean equalsByteString(ByteString2 byteString) {
        if (!(byteString instanceof ByteArrayString)) {
            if (byteString instanceof SubByteString) {
                // A SubByteString is compared over this string's full length, starting at its
                // offset 0.
                return test(byteString, 0, this.bytes.length);
            }
            // For other types, the check is handed to the other string so that its own equality
            // logic decides.
            return byteString.equalsByteString(this);
        }
        // Two whole-array strings are equal exactly when their arrays have the same length and the
        // same contents.
        return Arrays.equals(this.bytes, ((ByteArrayString) byteString).bytes);
    }

    @Override
    public final byte byteAtInternal(int i) {
        return this.bytes[i];
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final boolean isValidUtf8() {
        Utf8Processor utf8Processor = Utf8Validator.processor;
        byte[] bArr = this.bytes;
        return Utf8Validator.isValid(bArr, 0, bArr.length);
    }

    @Override
    public final CodedInput newCodedInput() {
        byte[] bArr = this.bytes;
        return CodedInput.newInstance(bArr, 0, bArr.length, true);
    }

    @Override
    public final int partialHash(int i, int i2, int i3) {
        // Continues a running hash: i is the hash so far, and the bytes from i2 for i3 bytes are
        // folded into it.
        return Hasher.hash(i, this.bytes, i2, i3);
    }

    @Override
    public final ByteString2 substringSafe(int i, int i2) {
        byte[] bArr = this.bytes;
        int checkRange = ByteString2.checkRange(i, i2, bArr.length);
        return checkRange == 0 ? ByteString2.EMPTY : new SubByteString(bArr, i, checkRange);
    }
}
