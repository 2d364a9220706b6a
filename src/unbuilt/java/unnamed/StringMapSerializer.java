/*
 * Singleton serializer for maps keyed by MapKey with values handled by EnumKeyMapSerializer. It
 * reuses one linked-map serializer and its descriptor, and decoding delegates to that serializer.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class StringMapSerializer implements KSerializer {
    public static final StringMapSerializer INSTANCE = new StringMapSerializer();
    public static final y26 mapSerializer = RequestUtils.linkedMapSerializer(MapKey.Companion.serializer(), EnumKeyMapSerializer.INSTANCE);
    /**
     * Taken from the map serializer, so the described shape matches what deserialize reads.
     */
    public static final SerialDescriptor descriptor = StringMapSerializer.mapSerializer.descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        return (Map) mapSerializer.deserialize(decoder);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Map map = (Map) value;
        encoder.getClass();
        map.getClass();
    }
}
