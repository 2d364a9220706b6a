/*
 * Keeps one shared instance of this holder, and one lazily created KSerializer for all callers.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

@SerializableMarker
public final class SerializerHolder8
{
    public static final SerializerHolder8 INSTANCE = new SerializerHolder8();
    /**
     * The serializer is created from the default provider on the first serializer call, and later
     * calls reuse the stored value.
     */
    public static final Lazy2 serializerLazy = ParcelWriter.lazyOf(LazyThreadSafety.PUBLICATION, SerializerProviders.DEFAULT);
    
    public final KSerializer serializer() {
        return (KSerializer)SerializerHolder8.serializerLazy.getValue();
    }
}
