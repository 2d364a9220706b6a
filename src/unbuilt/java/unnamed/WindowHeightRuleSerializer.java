/*
 * kotlinx.serialization serializer for WindowHeightRule, a structure of two required elements: a
 * ComparisonOperator named operator and a double named value. deserialize collects the elements in
 * the order the decoder reports them and passes a presence mask with the values to the
 * WindowHeightRule constructor, while write always emits both. The operator's serializer comes
 * from WindowHeightRule.CHILD_SERIALIZERS[0] in deserialize, write and childSerializers alike, so
 * all three agree on its format.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WindowHeightRuleSerializer implements GeneratedSerializer {
    public static final WindowHeightRuleSerializer INSTANCE = new WindowHeightRuleSerializer();

    private static final PluginGeneratedSerialDescriptor descriptor;

    private WindowHeightRuleSerializer() {
    }

    @Override
    public WindowHeightRule deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);

        // Slot 0 of CHILD_SERIALIZERS is the only entry used, for the operator element.
        KSerializer[] kSerializerArr = WindowHeightRule.CHILD_SERIALIZERS;
        int i = CompositeDecoder.a;
        boolean z = true;
        double d = 0.0d;
        int i2 = 0;
        ComparisonOperator operator = null;
        while (z) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    // The previous operator is passed back in, and bit 1 records that element 0
                    // was seen; value sets bit 2, so a complete input gives mask 3.
                    operator = (ComparisonOperator) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) kSerializerArr[0], operator);
                    i2 |= 1;
                } else if (index == 1) {
                    d = composite.decodeDoubleElement(serialDescriptor, 1);
                    i2 |= 2;
                } else {
                    // Indices other than 0 and 1 go to throwUnknownField.
                    ErrorReporter.throwUnknownField(index);
                    return null;
                }
            } else {
                z = false;
            }
        }
        composite.endStructure(serialDescriptor);
        return new WindowHeightRule(i2, operator, d);
    }

    public void write(Encoder encode, WindowHeightRule windowHeightRule) {
        encode.getClass();
        windowHeightRule.getClass();
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder composite = encode.beginStructure(serialDescriptor);

        // Both elements are written unconditionally and in index order, since neither is optional
        // in the descriptor.
        composite.encodeSerializableElement(serialDescriptor, 0, (KSerializer) WindowHeightRule.CHILD_SERIALIZERS[0], windowHeightRule.operator);
        composite.encodeDoubleElement(serialDescriptor, 1, windowHeightRule.value);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{WindowHeightRule.CHILD_SERIALIZERS[0], DoubleSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        write(encoder, (WindowHeightRule) obj);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return Closeables.EMPTY_SERIALIZERS;
    }

    static {
        // The element names and their order here define the indices 0 and 1 used above; false
        // marks each element as required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.WindowHeightRule", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("operator", false);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
