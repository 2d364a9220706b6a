/*
 * Serializes byte arrays one byte per element on top of SerializerBase. Encoding writes each byte
 * under its index. Decoding appends each decoded byte to a ByteArrayBuilder seeded from the
 * current array. An empty result is a zero-length array.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ByteArraySerializer extends SerializerBase {
    public static final ByteArraySerializer INSTANCE;

    static {
        // The shared instance is built once, at class load, around the byte element serializer.
        ByteArraySerializer byteArraySerializer = new ByteArraySerializer(ByteSerializers.serializer);
        INSTANCE = byteArraySerializer;
    }

    public ByteArraySerializer(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final int getSize(Object object) {
        byte[] bArr = (byte[]) object;
        return bArr.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        ByteArrayBuilder byteArrayBuilder = (ByteArrayBuilder) obj;
        byteArrayBuilder.append(compositeDecoder.decodeByteElement(this.descriptor, i));
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bArr = (byte[]) obj;
        return new ByteArrayBuilder(bArr);
    }

    @Override
    public final Object empty() {
        return new byte[0];
    }

    @Override
    public final void writeElements(CompositeEncoder compositeEncoder, Object object, int i) {
        byte[] bArr = (byte[]) object;
        // Writes only the first i bytes. If i exceeds the array length, indexing throws.
        for (int i3 = 0; i3 < i; i3++) {
            compositeEncoder.encodeByteElement(this.descriptor, i3, bArr[i3]);
        }
    }
}
