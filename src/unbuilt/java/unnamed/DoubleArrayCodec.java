/*
 * Serializer for double arrays. It reads elements one at a time into a growable accumulator and
 * writes each array element through the encoder using the shared descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class DoubleArrayCodec extends SerializerBase {
    /**
     * Shared instance backed by the element serializer for doubles.
     */
    public static final DoubleArrayCodec INSTANCE = new DoubleArrayCodec(DoubleElementSerializer.INSTANCE);

    public DoubleArrayCodec(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object obj) {
        DoubleArrayAccumulator builder = (DoubleArrayAccumulator) obj;
        // Each decoded value is appended, so the order of calls sets the element order in the
        // result.
        double value = decoder.decodeDoubleElement(descriptor, i);
        builder.append(value);
    }

    @Override
    public final Object toBuilder(Object obj) {
        double[] array = (double[]) obj;
        return new DoubleArrayAccumulator(array);
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final int getSize(Object obj) {
        double[] array = (double[]) obj;
        return array.length;
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int size) {
        double[] array = (double[]) obj;
        // Writes only the first size elements; a size larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            encoder.encodeDoubleElement(descriptor, index, array[index]);
        }
    }
}
