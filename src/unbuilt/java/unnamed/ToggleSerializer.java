/*
 * kotlinx.serialization serializer for ToggleState with a descriptor named "toggle" holding one
 * element, "stack", handled by StackSerializer. deserialize reads element indices until the end
 * marker and builds ToggleState from a seen-mask and the stack; serialize casts and delegates to
 * write, which encodes the stack. INSTANCE is declared before the static block, so it is already
 * set when the descriptor receives it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ToggleSerializer implements SerializerInterface {
    public static final ToggleSerializer INSTANCE = new ToggleSerializer();
    private static final SerialDescriptor descriptor;

    static {
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("toggle", INSTANCE, 1);

        // false is the isOptional flag, so the element is required.
        generatedDescriptor.addElement("stack", false);

        descriptor = generatedDescriptor;
    }

    private ToggleSerializer() {
    }

    @Override
    public final ToggleState deserialize(final Decoder decoder) {
        decoder.getClass();

        final SerialDescriptor desc = ToggleSerializer.descriptor;
        final StructureDecoder beginStructure = decoder.beginStructure(desc);
        final int mode = StructureDecoder.defaultMode;
        boolean readAll = true;
        int seenMask = 0;
        StackState stack = null;

        while (readAll != false) {
            final int nextIndex = beginStructure.decodeElementIndex(desc);

            // -1 is the decoder's signal that no elements remain.
            if (nextIndex != -1) {
                if (nextIndex == 0) {
                    // The previous stack is passed as the old value for the decoder to use if the
                    // element repeats.
                    stack = (StackState) beginStructure.decodeSerializableElement(desc, 0, StackSerializer.INSTANCE, stack);
                    // Bit 0 records that the stack was read; if it never appears, mask 0 and a
                    // null stack go to ToggleState.
                    seenMask = 1;
                    continue;
                }
                // Any other index goes to Failures.failIndex; null is returned only if that call
                // returns.
                Failures.failIndex(nextIndex);

                return null;
            }
            readAll = false;
        }
        beginStructure.endStructure(desc);

        return new ToggleState(seenMask, stack);
    }

    public final void write(final Encoder encoder, final ToggleState value) {
        encoder.getClass();
        value.getClass();

        final SerialDescriptor desc = ToggleSerializer.descriptor;
        final StructureEncoder beginStructure = encoder.beginStructure(desc);
        final StackSerializer serializer = StackSerializer.INSTANCE;

        beginStructure.encodeSerializableElement(desc, 0, serializer, value.stack);
        beginStructure.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] { StackSerializer.INSTANCE };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ToggleSerializer.descriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object value) {
        write(encoder, (ToggleState) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return CommonHelpers.DEFAULT_SERIALIZERS;
    }
}
