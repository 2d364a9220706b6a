/*
 * Serializer for WindowWidthRule with two elements, operator at index 0 and value at index 1, both
 * marked as required. Encoding always writes both elements in index order. Decoding reads elements
 * in whatever order the decoder reports them, records which ones it saw in a bitmask, and passes
 * that mask to the WindowWidthRule constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WindowWidthRuleSerializer implements SerializerInterface {

    /**
     * INSTANCE is declared before the static block that builds the descriptor, so it is already
     * set when it is passed to the descriptor.
     */
    public static final WindowWidthRuleSerializer INSTANCE = new WindowWidthRuleSerializer();

    private static final SerialDescriptor descriptor;

    private WindowWidthRuleSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encodeValue(encoder, (WindowWidthRule) value);
    }

    @Override
    public final WindowWidthRule deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        LazyProvider[] lazyProviderArr = WindowWidthRule.serializers;
        boolean reading = true;
        WindowWidthOperator operator = null;
        double value = 0.0d;
        // Bit 1 marks operator and bit 2 marks value. Input with both elements ends with seen = 3,
        // and input with only value ends with seen = 2 and operator still null.
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(descriptor2);
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The element serializer for operator comes from the shared lazy provider at index
                // 0 of WindowWidthRule.serializers, the same one used for encoding and in
                // childSerializers.
                operator = (WindowWidthOperator) input.decodeSerializableElement(descriptor2, 0, (KSerializer) lazyProviderArr[0].getValue(), operator);
                seen |= 1;
            } else if (index == 1) {
                value = input.decodeDoubleElement(descriptor2, 1);
                seen |= 2;
            } else {
                // An index outside 0 and 1 goes to throwUnknownIndex, so no rule is built from
                // input the descriptor does not describe.
                Logger3.throwUnknownIndex(index);
                return null;
            }
        }
        input.endStructure(descriptor2);
        return new WindowWidthRule(seen, operator, value);
    }

    public final void encodeValue(Encoder encoder, WindowWidthRule value) {
        encoder.getClass();
        value.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // Elements are written with the same indices and serializers the decoder expects, so an
        // encoded rule decodes back with seen = 3.
        output.encodeSerializableElement(descriptor2, 0, (KSerializer) WindowWidthRule.serializers[0].getValue(), value.operator);
        output.encodeDoubleElement(descriptor2, 1, value.value);
        output.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indices, operator's serializer first and then
        // DoubleSerializer for value.
        return new KSerializer[]{(KSerializer) WindowWidthRule.serializers[0].getValue(), DoubleSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.WindowWidthRule", INSTANCE, 2);
        // The false flag marks each element as non-optional in the descriptor.
        generatedDescriptor.addElement("operator", false);
        generatedDescriptor.addElement("value", false);
        descriptor = generatedDescriptor;
    }
}
