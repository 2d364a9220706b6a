/*
 * Deserializes a two-level map through one shared serializer, keyed by EntryKey and then by
 * UrlLid, with EntryValue leaves, and accepts an explicit JSON null in place of a map.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

public final class JsonMapSerializer implements KSerializer {
    public static final JsonMapSerializer INSTANCE = new JsonMapSerializer();
    public static final LinkedMapSerializer mapSerializer;
    public static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        // Only a JSON decoder can expose the raw element, which is needed to detect null before
        // the map serializer sees it; any other decoder goes straight to the map serializer.
        JsonElementDecoder decoderJson = decoder instanceof JsonElementDecoder ? (JsonElementDecoder) decoder : null;
        if (decoderJson == null) {
            return (Map) mapSerializer.deserialize(decoder);
        } else {
            JsonElement element = decoderJson.decodeElement();
            // A JSON null decodes to an empty map
            return element instanceof JsonNull ? DefaultFieldSpec.INSTANCE : (Map) decoderJson.json().decodeFromElement(mapSerializer, element);
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Built once when the class loads, and the descriptor is taken from the same serializer so
        // the two always agree.
        mapSerializer = RequestUtils.mapSerializer(EntryKey.Companion.serializer(), RequestUtils.mapSerializer(UrlLid.Companion.serializer(), EntryValue.Companion.serializer()));
        descriptor = mapSerializer.descriptor;
    }
}
