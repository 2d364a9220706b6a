/*
 * kotlinx.serialization serializer for IntroOfferCondition, a two-element structure made of an
 * operator and a boolean value. Decoding loops over element indexes, fills whichever field
 * arrives, and records it in a presence mask handed to the condition's constructor. Encoding
 * always writes both elements in index order. The single INSTANCE owns the descriptor built in the
 * static block.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class IntroOfferRuleSerializer implements StructuredSerializer
{
    public static final IntroOfferRuleSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    private IntroOfferRuleSerializer() {
    }

    @Override
    public IntroOfferCondition deserialize(final Decoder decoder) {
        decoder.getClass();
        final SerialDescriptor descriptor = this.getDescriptor();
        final StructureDecoder composite = decoder.beginStructure(descriptor);
        // Element 0's serializer comes from the condition's own table, the same entry that
        // childSerializers and serializeValue use.
        final KSerializer[] serializers = IntroOfferCondition.SERIALIZERS;
        final int marker = StructureDecoder.INDEX_MARKER;
        Object operator = null;
        // Stays 1 until the decoder reports the end of the structure with index -1.
        int n = 1;
        // Presence mask: bit 1 means operator was read, bit 2 means value was read. Input with
        // only "value" gives 2; input with both gives 3.
        int i = 0;
        boolean value = false;
        while (n != 0) {
            final int index = composite.decodeElementIndex(descriptor);
            if (index != 0) {
                if (index == 1) {
                    value = composite.decodeBooleanElement(descriptor, 1);
                    i |= 2;
                }
                else {
                    if (index != -1) {
                        // Any index other than 0, 1 or -1 goes to ErrorReporter.throwUnknownIndex,
                        // and decoding stops with null without ending the structure.
                        ErrorReporter.throwUnknownIndex(index);
                        return null;
                    }
                    n = 0;
                }
            }
            else {
                // Passing the earlier operator as the previous value lets the decoder merge or
                // replace it if element 0 appears twice.
                operator = composite.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0], operator);
                i |= 1;
            }
        }
        // The structure is closed before the condition is built, so the decoder has consumed the
        // whole object.
        composite.endStructure(descriptor);
        // The mask goes in with the fields so the constructor knows which of the two were actually
        // present.
        return new IntroOfferCondition(i, (OfferOperator)operator, value);
    }

    public void serializeValue(final Encoder encoder, final IntroOfferCondition rule) {
        encoder.getClass();
        rule.getClass();
        final SerialDescriptor descriptor = this.getDescriptor();
        final StructureEncoder composite = encoder.beginStructure(descriptor);
        final KSerializer[] serializers = IntroOfferCondition.SERIALIZERS;
        composite.encodeSerializableElement(descriptor, 0, (KSerializer)serializers[0], rule.operator);
        // The value is written even when false; nothing is skipped based on its content.
        composite.encodeBooleanElement(descriptor, 1, rule.value);
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Order must match the descriptor indexes: the operator serializer first, then
        // FlagSerializer for the boolean.
        return new KSerializer[] { IntroOfferCondition.SERIALIZERS[0], FlagSerializer.INSTANCE };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return IntroOfferRuleSerializer.descriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        this.serializeValue(encoder, (IntroOfferCondition)o);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return Closeables.EMPTY_SERIALIZERS;
    }

    static {
        INSTANCE = new IntroOfferRuleSerializer();
        (descriptor = new PluginGeneratedSerialDescriptor("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.IntroOfferRule", IntroOfferRuleSerializer.INSTANCE, 2)).addElement("operator", false);
        IntroOfferRuleSerializer.descriptor.addElement("value", false);
    }
}
