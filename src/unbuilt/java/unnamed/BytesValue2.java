/*
 * Primitive byte-string value that encodes its bytes under tag number 4 and reports a
 * non-constructed form.
 */
package unnamed;

import java.io.IOException;

public final class BytesValue2 extends OctetValue {
    public BytesValue2(byte[] bytes) {
        super(bytes);
    }

    @Override
    public final boolean encodeConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // The size comes from computeTaggedSize, using the byte count and the same withTag flag
        // that encode writes with.
        return ObjectWrapper.computeTaggedSize(this.value.length, withTag);
    }

    @Override
    public final void encode(ObjectWrapper objectWrapper, boolean withTag) throws IOException {
        objectWrapper.writeBytesField(4, withTag, this.value);
    }

    @Override
    public final EncodablePrimitive toDlObject() {
        // The primitive encoding is the same under both rule sets, so the object itself is
        // returned.
        return this;
    }

    @Override
    public final EncodablePrimitive toDerObject() {
        return this;
    }
}
