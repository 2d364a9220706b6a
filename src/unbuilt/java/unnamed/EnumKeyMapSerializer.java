/*
 * Reads a string-keyed map and converts it into a map keyed by KeyKind constants. Each key is
 * matched by its upper-case form, and keys with no matching constant are dropped. Decoding goes
 * through a map serializer built from two TextSerializer instances, and this serializer reuses
 * that serializer's descriptor as its own.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class EnumKeyMapSerializer implements KSerializer
{
    public static final EnumKeyMapSerializer INSTANCE;
    public static final KeyValueMapSerializer mapSerializer;
    public static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder)
    {
        decoder.getClass();
        final Map<String,Object> map = (Map<String,Object>)decoder.decodeSerializableValue(EnumKeyMapSerializer.mapSerializer);
        map.getClass();
        // Sized to the source map. LinkedHashMap keeps the order in which the source yields its
        // entries.
        final LinkedHashMap<Object,Object> destination = new LinkedHashMap<Object,Object>(map.size());
        final Set entries = map.entrySet();
        for (final Object next : entries)
        {
            final Map.Entry entry = (Map.Entry)next;
            final Map.Entry<String, Object> entry2 = (Map.Entry<String, Object>) entry;
            entry2.getClass();
            final String key = entry2.getKey();
            KeyKind keyKind = null;
            KeyKind keyKind2;
            try
            {
                // Locale.ROOT keeps the conversion language-independent. A key "email" becomes
                // "EMAIL" and is kept only if KeyKind has a constant with that exact name.
                String upperCase = key.toUpperCase(Locale.ROOT);
                upperCase.getClass();
                keyKind2 = KeyKind.valueOf(upperCase);
            }
            catch (IllegalArgumentException ex) {
                // keys without a matching constant are skipped
                keyKind2 = keyKind;
            }
            // Keys that differ only in case, such as "a" and "A", map to the same constant, and
            // the later entry overwrites the earlier value.
            if (keyKind2 != null) {
                destination.put(keyKind2, entry.getValue());
            }
        }
        return destination;
    }

    @Override
    public final SerialDescriptor getDescriptor() { return EnumKeyMapSerializer.descriptor; }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final Map map = (Map)o;
        encoder.getClass();
        map.getClass();
    }

    static {
        INSTANCE = new EnumKeyMapSerializer();
        final TextSerializer textSerializer = TextSerializer.INSTANCE;
        mapSerializer = RequestUtils.mapSerializer(textSerializer, textSerializer);
        // The descriptor is taken from the inner map serializer, so this serializer describes
        // itself as that TextSerializer-keyed and TextSerializer-valued map.
        descriptor = EnumKeyMapSerializer.mapSerializer.descriptor;
    }
}
