/*
 * Serializes HexValue with kotlinx.serialization as a structure named "hex" that holds a single
 * int element, "value". One shared INSTANCE serves every call, and the static descriptor is built
 * after it. deserialize reads element indices until the decoder reports that it is done, and it
 * records in a bit mask whether the element appeared. writeValue always writes the one element,
 * and serialize casts its argument and passes it on.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class HexSerializer implements ObjectSerializer {
    public static final HexSerializer INSTANCE = new HexSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    private HexSerializer() {
    }

    static {
        // Static initializers run in textual order, so INSTANCE is already set when it is handed
        // to the descriptor here.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("hex", INSTANCE, 1);
        // The second argument marks the element as not optional.
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final KSerializer[] typeParametersSerializers() {
        return Closeables.EMPTY_SERIALIZERS;
    }

    /**
     * Reads element 0 as an int each time it appears, passing the previous value in, and sets bit
     * 0 of seenMask. Index -1 ends the loop, and any other index reports an error and returns
     * null. Example: an empty structure yields HexValue(0, 0), so a caller can tell it apart from
     * an explicit 0 by the mask.
     */
    public final HexValue deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int decodeDone = CompositeDecoder.DECODE_DONE;
        int value = 0;
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                ErrorReporter.throwUnknownIndex(index);
                return null;
            } else {
                value = ((Number) composite.decodeSerializableElement(descriptor, 0, IntSerializer.INSTANCE, Integer.valueOf(value))).intValue();
                seenMask |= 1;
            }
        }
        composite.endStructure(descriptor);
        return new HexValue(seenMask, value);
    }

    /**
     * Writes the value even when it was never seen on input; a null encoder or value fails at the
     * getClass checks before anything is written.
     */
    public final void writeValue(Encoder encoder, HexValue hexValue) {
        encoder.getClass();
        hexValue.getClass();
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeSerializableElement(descriptor, 0, IntSerializer.INSTANCE, Integer.valueOf(hexValue.value));
        composite.endStructure(descriptor);
    }

    /**
     * A value that is not a HexValue throws ClassCastException.
     */
    public final void serialize(Encoder encoder, Object value) {
        writeValue(encoder, (HexValue) value);
    }
}
