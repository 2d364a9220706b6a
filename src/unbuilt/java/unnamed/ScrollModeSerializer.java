/*
 * Decode-only kotlinx serializer that reads a nullable string and maps it to a ScrollMode;
 * encoding always throws. It shares its descriptor with the nullable string serializer, so the
 * encoded form is a plain optional string.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ScrollModeSerializer implements KSerializer {
    public static final ScrollModeSerializer INSTANCE = new ScrollModeSerializer();
    public static final KSerializer stringSerializer = RequestUtils.nullable(StringValueSerializer.INSTANCE);
    public static final SerialDescriptor descriptor = stringSerializer.getDescriptor();

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object value) {
        throw new UnsupportedSerializationException("Serialization is not implemented because it is not needed.");
    }

    public final Object deserialize(Decoder decoder) {
        String name = (String) stringSerializer.deserialize(decoder);
        if (name != null) {
            // Each hash case is confirmed with equals, so another string with the same hash falls
            // through. "scroll" gives SCROLL, while both "none" and "default" give NONE.
            switch (name.hashCode()) {
                case -907680051:
                    if (name.equals("scroll")) {
                        return ScrollMode.SCROLL;
                    }
                    break;
                case 3387192:
                    if (name.equals("none")) {
                        return ScrollMode.NONE;
                    }
                    break;
                case 1544803905:
                    if (name.equals("default")) {
                        return ScrollMode.NONE;
                    }
                    break;
            }
            // An unrecognised name and a null value both decode to null rather than failing.
            return null;
        }
        return null;
    }
}
