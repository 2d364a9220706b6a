/*
 * Singleton kotlinx.serialization serializer for a component with one nullable Boolean property,
 * visible. Its descriptor is built once, in the static initializer, with that single element
 * marked optional. deserialize and write both work against that descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PartialButtonComponentSerializer implements wj4 {
    public static final PartialButtonComponentSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PartialButtonComponentSerializer partialButtonComponentSerializer = new PartialButtonComponentSerializer();
        INSTANCE = partialButtonComponentSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.revenuecat.purchases.paywalls.components.PartialButtonComponent", partialButtonComponentSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("visible", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private PartialButtonComponentSerializer() {
    }

    @Override
    public PartialButtonComponent deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = getDescriptor();
        mw1 compositeDecoder = decoder.beginStructure(serialDescriptor);
        int marker = mw1.a;
        Boolean visible = null;
        boolean running = true;
        int seen = 0;
        // Reads element indices from the decoder until it gets -1. Index 0 reads visible, passing
        // in the previous value, and sets bit 0 of seen. Any other index goes to
        // ErrorReporter.unknownIndex and makes the method return null.
        while (running) {
            int index = compositeDecoder.v(serialDescriptor);
            if (index == -1) {
                running = false;
            } else {
                if (index != 0) {
                    ErrorReporter.unknownIndex(index);
                    return null;
                }
                visible = (Boolean) compositeDecoder.w(serialDescriptor, 0, BooleanValueSerializer.INSTANCE, visible);
                seen |= 1;
            }
        }
        compositeDecoder.b(serialDescriptor);
        // seen tells the constructor which properties were present: 1 when visible was read, 0
        // when the input left it out.
        return new PartialButtonComponent(seen, visible);
    }

    public void write(Encoder encoder, PartialButtonComponent value) {
        encoder.getClass();
        value.getClass();
        Boolean visible = value.visible;
        SerialDescriptor serialDescriptor = getDescriptor();
        nw1 compositeEncoder = encoder.beginStructure(serialDescriptor);
        // visible is written when compositeEncoder.E returns true or when visible is non-null;
        // otherwise a null visible stays out of the output.
        if (compositeEncoder.E(serialDescriptor) || visible != null) {
            compositeEncoder.r(serialDescriptor, 0, BooleanValueSerializer.INSTANCE, visible);
        }
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Declared nullable to match the Boolean property, which may be null.
        return new KSerializer[]{RequestUtils.nullable(BooleanValueSerializer.INSTANCE)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        write(encoder, (PartialButtonComponent) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return jb2.g;
    }
}
