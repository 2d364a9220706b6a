/*
 * Serializes JsonObject values as maps from string keys to JSON elements, building a map
 * serializer from StringValueSerializer and JsonNodeSerializer on every call. Both directions
 * first pass the decoder or encoder to a StringResources check, and both share one descriptor.
 * INSTANCE is the shared serializer object.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JsonElementSerializer implements KSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    public static final JsonObjectDescriptor descriptor = JsonObjectDescriptor.instance;

    @Override
    public kotlinx.serialization.json.JsonObject deserialize(Decoder decoder) {
        decoder.getClass();
        StringResources.checkDecoder(decoder);
        KSerializer serializer = RequestUtils.mapSerializer(StringValueSerializer.instance, JsonNodeSerializer.instance);
        // The decoded map is wrapped in a new JsonObject.
        return new kotlinx.serialization.json.JsonObject((Map) serializer.deserialize(decoder));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Any argument other than a JsonObject throws ClassCastException here, before the null
        // checks run.
        kotlinx.serialization.json.JsonObject jsonObject = (kotlinx.serialization.json.JsonObject) obj;
        encoder.getClass();
        jsonObject.getClass();
        StringResources.checkEncoder(encoder);
        KSerializer serializer = RequestUtils.mapSerializer(StringValueSerializer.instance, JsonNodeSerializer.instance);
        serializer.serialize(encoder, jsonObject);
    }


}
