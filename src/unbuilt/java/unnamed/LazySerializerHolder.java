/*
 * Singleton that supplies a KSerializer held in a Lazy created with LazyThreadSafety.PUBLICATION;
 * serializer() reads the lazy value on each call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

@SerializableMarker
public final class LazySerializerHolder implements SerializableProvider {
    public static final LazySerializerHolder INSTANCE = new LazySerializerHolder();

    public static final Lazy serializerLazy = ParcelWriter.lazy(LazyThreadSafety.PUBLICATION, SerializerInitializers.lazySerializerHolder);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }
}
