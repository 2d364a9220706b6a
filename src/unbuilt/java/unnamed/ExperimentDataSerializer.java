/*
 * Reads and writes a two-string record, experimentId then experimentVariant, for
 * kotlinx.serialization. A single shared instance owns a descriptor listing both elements as
 * required. Decoding walks element indices in whatever order the decoder reports, notes in a
 * bitmask which fields arrived and hands that mask to ExperimentData with the values. Encoding
 * writes both strings in descriptor order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ExperimentDataSerializer implements GeneratedSerializer {
    public static final ExperimentDataSerializer INSTANCE = new ExperimentDataSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is declared above this block, so it is already set when the descriptor receives
        // it; moving the field below would pass null.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.revenuecat.purchases.common.workflows.events.WorkflowEvent.ExperimentData", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("experimentId", false);
        pluginGeneratedSerialDescriptor.addElement("experimentVariant", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private ExperimentDataSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializers.INSTANCE, StringSerializers.INSTANCE};
    }

    @Override
    public ExperimentData deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        int done = CompositeDecoder.DECODE_DONE;
        boolean reading = true;
        // bit 0: experimentId read, bit 1: experimentVariant read
        int seen = 0;
        String experimentId = null;
        String experimentVariant = null;
        while (reading) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            // An index of -1, the decoder's done marker, ends the loop; elements may come in any
            // order or be absent.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                experimentId = beginStructure.decodeStringElement(descriptor2, 0);
                // Reading only experimentId leaves seen at 1 and experimentVariant null; reading
                // both gives 3.
                seen |= 1;
            } else if (index == 1) {
                experimentVariant = beginStructure.decodeStringElement(descriptor2, 1);
                seen |= 2;
            } else {
                // Any index beyond the two elements goes to the error helper instead of being
                // skipped.
                SerialErrors.throwUnknownIndex(index);
                return null;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new ExperimentData(seen, experimentId, experimentVariant);
    }

    public void write(Encoder encoder, ExperimentData obj) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeStringElement(descriptor2, 0, obj.experimentId);
        beginStructure.encodeStringElement(descriptor2, 1, obj.experimentVariant);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // A value of any other type fails the cast with ClassCastException.
        write(encoder, (ExperimentData) obj);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return Closeables.EMPTY;
    }
}
