/*
 * kotlinx.serialization serializer for TabControlButton, a structure of four elements named
 * tab_index, tab_id, stack and an optional name. deserialize reads elements in whatever order the
 * decoder reports them and hands the collected values plus a presence mask to the TabControlButton
 * constructor. write emits the elements by index through a CompositeEncoder. The descriptor,
 * childSerializers and both methods must stay aligned, since each uses indices 0 to 3 for the same
 * fields.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TabControlButtonSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is assigned before the static block runs, so the descriptor can take it as its
     * owner.
     */
    public static final TabControlButtonSerializer INSTANCE = new TabControlButtonSerializer();

    private static final PluginGeneratedSerialDescriptor descriptor;

    private TabControlButtonSerializer() {
    }

    @Override
    public TabControlButton deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);

        int i = CompositeDecoder.a;
        int mask = 0;
        int i2 = 0;
        String str = null;
        TabStack stack = null;
        String str2 = null;
        boolean z2 = true;
        while (z2) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    i2 = composite.decodeIntElement(serialDescriptor, 0);
                    // Each field sets its own bit, 1, 2, 4 or 8; input with only tab_index and
                    // tab_id gives mask 3, which tells the constructor the other two were absent.
                    mask |= 1;
                } else if (index == 1) {
                    str = composite.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    stack = (TabStack) composite.decodeSerializableElement(serialDescriptor, 2, TabStackSerializer.INSTANCE, stack);
                    mask |= 4;
                } else if (index == 3) {
                    str2 = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str2);
                    mask |= 8;
                } else {
                    // An index outside 0 to 3 goes to throwUnknownField rather than being skipped.
                    ErrorReporter.throwUnknownField(index);
                    return null;
                }
            } else {
                z2 = false;
            }
        }
        composite.endStructure(serialDescriptor);
        return new TabControlButton(mask, i2, str, stack, str2);
    }

    public void write(Encoder encode, TabControlButton tabControlButton) {
        encode.getClass();
        tabControlButton.getClass();
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder composite = encode.beginStructure(serialDescriptor);

        composite.l(0, tabControlButton.tabIndex, serialDescriptor);
        composite.encodeStringElement(serialDescriptor, 1, tabControlButton.tabId);
        composite.encodeSerializableElement(serialDescriptor, 2, TabStackSerializer.INSTANCE, tabControlButton.stack);
        // name is written whenever E(serialDescriptor) returns true; otherwise only a non-null
        // name is written, so a null name is left out of the output.
        if (composite.E(serialDescriptor) ? true : tabControlButton.name != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, tabControlButton.name);
        }

        composite.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the element indices, and only name's serializer is wrapped as
        // nullable.
        return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, TabStackSerializer.INSTANCE, RequestUtils.nullable(stringSerializer)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        write(encoder, (TabControlButton) obj);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return Closeables.EMPTY_SERIALIZERS;
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tab_control_button", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("tab_index", false);
        pluginGeneratedSerialDescriptor.addElement("tab_id", false);
        pluginGeneratedSerialDescriptor.addElement("stack", false);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
