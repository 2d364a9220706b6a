/*
 * Converts an AdEvent to and from a structure named "ad" that has one required element, "event",
 * whose value goes through AdEventDataSerializer. The static block builds the single shared
 * INSTANCE and the descriptor that both directions use. Reading asks the composite decoder for
 * element indices until it returns -1, then ends the structure. Writing opens a composite encoder,
 * writes element 0 and ends it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AdEventSerializer implements wj4 {

    public static final AdEventSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AdEventSerializer adEventSerializer = new AdEventSerializer();
        INSTANCE = adEventSerializer;
        // The final 1 is the element count, and it matches the single addElement call below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ad", adEventSerializer, 1);
        // Passing false marks "event" as not optional.
        generatedDescriptor.addElement("event", false);
        descriptor = generatedDescriptor;
    }

    private AdEventSerializer() {
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{AdEventDataSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return jb2.g;
    }

    @Override
    public AdEvent deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        mw1 composite = decoder.c(descriptor2);
        int sentinel = mw1.a;
        int reading = 1;
        int seenMask = 0;
        AdEventData event = null;
        while (true) {
            // Index 0 is the only known element and -1 ends the loop. Any other index goes to
            // kg7.i and makes the method return null without ending the structure.
            int v = composite.v(descriptor2);
            if (v != -1) {
                if (v == 0) {
                    event = (AdEventData) composite.z(descriptor2, 0, AdEventDataSerializer.INSTANCE, event);
                    // Bit 0 of seenMask records that event was read. The mask goes to the AdEvent
                    // constructor together with the value, which stays null if the element never
                    // appeared.
                    seenMask = 1;
                } else {
                    kg7.i(v);
                    return null;
                }
            } else {
                reading = 0;
                break;
            }
        }
        composite.b(descriptor2);
        return new AdEvent(seenMask, event);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        writeEvent(encoder, (AdEvent) obj);
    }

    public void writeEvent(Encoder encoder, AdEvent adEvent) {
        encoder.getClass();
        adEvent.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        nw1 composite = encoder.c(descriptor2);
        // Writes adEvent.event at index 0, the same index that deserialize reads from.
        composite.h(descriptor2, 0, AdEventDataSerializer.INSTANCE, adEvent.event);
        composite.b(descriptor2);
    }
}
