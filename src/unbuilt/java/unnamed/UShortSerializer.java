/*
 * Serializes UShortValue as an inline short under the "kotlin.UShort" primitive descriptor.
 * Decoding reads the short back and wraps it in a new UShortValue.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final PrimitiveTypeDescriptor descriptor = BorderUtils.primitiveDescriptor("kotlin.UShort", ShortKind.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return new UShortValue(decoder.decodeInline(getDescriptor()).decodeShort());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * obj must be a UShortValue or the cast throws ClassCastException.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        short s = ((UShortValue) obj).data;
        // Writing through encodeInline with the same descriptor mirrors deserialize, so a value
        // round-trips.
        encoder.encodeInline(getDescriptor()).encodeShort(s);
    }
}
