/*
 * Hands out a serializer built lazily by SerializerSupplier(17) in publication mode and cached in
 * serializerLazy for later serializer() calls.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

@Serializable2
public final class SerializerHolder3 implements SerializerHolder {
    public static final SerializerHolder3 INSTANCE = new SerializerHolder3();
    public static final LazyValue serializerLazy = KotlinUtil.lazy(LazyMode.PUBLICATION, new SerializerSupplier(17));

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }
}
