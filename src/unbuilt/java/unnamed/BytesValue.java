/*
 * Wraps a byte array as an ASN.1 primitive value: text form and toString both render the bytes
 * through ByteStrings, equality compares array contents, and encoding hands the raw bytes to
 * ObjectWrapper.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class BytesValue extends Asn1Primitive implements Asn1Value {
    /**
     * Stored by reference, so later changes to the caller's array alter equality, hash and output.
     */
    public final byte[] bytes;

    public BytesValue(byte[] bArr) {
        this.bytes = bArr;
    }

    @Override
    public final String toText() {
        return ByteStrings.fromBytes(this.bytes);
    }

    @Override
    public final int hashCode() {
        return RadioButton2.arrayHash(this.bytes);
    }

    @Override
    public final boolean equalsValue(Asn1Primitive asn1Primitive) {
        // Two distinct arrays with the same bytes count as equal; any other primitive type is
        // unequal.
        return !(asn1Primitive instanceof BytesValue) ? false : Arrays.equals(this.bytes, ((BytesValue) asn1Primitive).bytes);
    }

    @Override
    public final void writeTo(ObjectWrapper objectWrapper, boolean z) throws IOException {
        objectWrapper.writeBytesField(26, z, this.bytes);
    }

    @Override
    public final boolean isEmpty() {
        // Reports non-empty even for a zero-length array.
        return false;
    }

    @Override
    public final int computeSize(boolean z) {
        return ObjectWrapper.computeTaggedSize(this.bytes.length, z);
    }

    @Override
    public final String toString() {
        return ByteStrings.fromBytes(this.bytes);
    }
}
