/*
 * ASN.1 primitive value backed by a byte array. Equality compares the array contents, the string
 * form is hex, and encoding writes the bytes as one tagged field.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayValue extends Asn1Primitive implements Asn1Value {
    public final byte[] bytes;

    public ByteArrayValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final boolean asn1Equals(Asn1Primitive asn1Primitive) {
        // Only another ByteArrayValue can match, and then only when the contents are equal.
        if (!(asn1Primitive instanceof ByteArrayValue)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((ByteArrayValue) asn1Primitive).bytes);
    }

    @Override
    public final int hashCode() {
        return RadioButton2.hash(this.bytes);
    }

    @Override
    public final String getString() {
        return BytesCodec.toHex(this.bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean z) {
        // The length is computed from the byte count alone, passing z through as encode does.
        return ObjectWrapper.computeTaggedSize(this.bytes.length, z);
    }

    @Override
    public final void encode(ObjectWrapper objectWrapper, boolean z) throws IOException {
        objectWrapper.writeBytesField(21, z, this.bytes);
    }
}
