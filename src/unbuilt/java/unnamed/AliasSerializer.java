/*
 * Serializes an AliasEntry as a structure named "alias" with one element, "value". That string is
 * read and written through AliasValueSerializer by wrapping it in an AliasValue. INSTANCE is the
 * one shared serializer. serialize casts its argument and hands off to write, while deserialize
 * loops over element indices until the decoder reports the end of the structure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AliasSerializer implements GeneratedSerializer {
    public static final AliasSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor because the descriptor's constructor takes
        // the serializer itself. The final 1 is the element count and matches the single
        // addElement call.
        AliasSerializer serializer = new AliasSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("alias", serializer, 1);
        // false marks "value" as not optional.
        serialDescriptor.addElement("value", false);
        descriptor = serialDescriptor;
    }

    private AliasSerializer() {
    }

    @Override
    public AliasEntry deserialize(Decoder decoder) {
        // Calling getClass() on a null decoder throws NullPointerException, so this line works as
        // a non-null check.
        decoder.getClass();
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int decodeDone = CompositeDecoder.DECODE_DONE;
        String str = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 signals the end of the structure. Any index other than 0 is an unknown element:
            // it is reported through ErrorReporter and null is returned at once, without ending
            // the structure.
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    ErrorReporter.unknownField(index);
                    return null;
                }
                // Any string decoded so far is passed, wrapped, as the previous value, and the
                // string of the result replaces str.
                AliasValue value = (AliasValue) composite.decodeSerializableElement(descriptor, 0, AliasValueSerializer.INSTANCE, str != null ? new AliasValue(str) : null);
                str = value != null ? value.value : null;
                // Bit 0 records that "value" was read, so the entry receives 1 when it was decoded
                // and 0 when the input held no elements.
                seen |= 1;
            }
        }
        composite.endStructure(descriptor);
        return new AliasEntry(seen, str);
    }

    public void write(Encoder encoder, AliasEntry entry) {
        encoder.getClass();
        entry.getClass();
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        AliasValueSerializer serializer = AliasValueSerializer.INSTANCE;
        String str = entry.value;
        // The string is wrapped again in an AliasValue so that the child serializer used for
        // reading also does the writing.
        composite.encodeSerializableElement(descriptor, 0, serializer, new AliasValue(str));
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // There is one child serializer per descriptor element, in element order.
        return new KSerializer[]{AliasValueSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return Closeables.EMPTY_SERIALIZERS;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        write(encoder, (AliasEntry) obj);
    }
}
