package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for ByteArrayData values, handled one byte element at a time.
 */
public final class ByteArraySerializer2 extends SerializerBase {

    /**
     * The single shared instance, built in the static block below.
     */
    public static final ByteArraySerializer2 INSTANCE;

    public ByteArraySerializer2(KSerializer serializer) {
        super(serializer);
    }

    /**
     * Returns the size of the given value.
     *
     * value The value whose size is to be computed.
     */
    @Override
    public int getSize(Object value) {
        // The size is the number of bytes held.
        return ((ByteArrayData) value).bytes.length;
    }

    /**
     * Reads the element at the given index and appends it to the builder.
     *
     * compositeDecoder The decoder to read from.
     * n The index of the element to read.
     * builder The builder to append the element to.
     */
    @Override
    public void readElement(ElementDecoder compositeDecoder, int n, Object builder) {
        ByteArrayBuilder byteBuilder = (ByteArrayBuilder) builder;
        byteBuilder.getClass();

        // Each call reads one byte at index n through an inline decoder and appends it, so call
        // order sets the byte order.
        byte b = compositeDecoder.inlineDecoder(this.descriptor, n).readByte();
        DefaultsCompanion companion = SerializerDefaults.Companion;
        byteBuilder.append(b);
    }

    /**
     * Wraps the given value in a builder.
     *
     * value The value to be wrapped.
     */
    @Override
    public Object wrapBytes(Object value) {
        // The builder starts from this value's bytes.
        byte[] bytes = ((ByteArrayData) value).bytes;
        return new ByteArrayBuilder(bytes);
    }

    /**
     * Returns an empty ByteArrayData.
     */
    @Override
    public Object emptyBuilder() {
        // The value used when there are zero elements.
        byte[] emptyBytes = new byte[0];
        return new ByteArrayData(emptyBytes);
    }

    /**
     * Writes elements to the encoder.
     *
     * compositeEncoder The encoder to write to.
     * value The value to be written.
     * n The number of elements to write.
     */
    @Override
    public void writeElements(ElementEncoder compositeEncoder, Object value, int n) {
        byte[] byteArray = ((ByteArrayData) value).bytes;
        compositeEncoder.getClass();

        // Only the first n bytes are written. An n larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < n; i++) {
            Encoder encoder = compositeEncoder.inlineEncoder(this.descriptor, i);
            byte b = byteArray[i];
            DefaultsCompanion companion = SerializerDefaults.Companion;
            encoder.encodeByte(b);
        }
    }

    static {
        // Touching the companion initializes SerializerDefaults before the instance is created.
        SerializerDefaults.Companion.getClass();
        KSerializer byteSerializer = ByteElementSerializer.INSTANCE;
        INSTANCE = new ByteArraySerializer2(byteSerializer);
    }
}
