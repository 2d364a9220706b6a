/*
 * Serializes values as 32-bit floats for kotlinx.serialization through one shared instance and a
 * primitive descriptor named kotlin.Float of kind FLOAT.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FloatSerializer implements KSerializer {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT.INSTANCE);
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and narrowed, so the Double 1.5e40 is written as Infinity; a
        // value that is not a Number throws ClassCastException.
        float f = (float) ((Number) value).floatValue();
        // getClass throws NullPointerException on a null encoder before anything is written.
        encoder.getClass();
        encoder.encodeFloat(f);
    }
    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        return decoder.decodeFloat();
    }
}
