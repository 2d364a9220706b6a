/*
 * Keeps four caches: strict and lenient serializers for a single type, and strict and lenient list
 * encoders keyed by a type plus an argument list. serializerFor and encodeList only pick the
 * strict or lenient cache by their flag and delegate the lookup, so what gets built comes from the
 * factory lambda given to each cache.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;

public abstract class SerializerRegistry {
    public static final SerializerCache serializers;
    public static final SerializerCache lenientSerializers;
    public static final ParametrizedSerializerCache listEncoders;
    public static final ParametrizedSerializerCache lenientListEncoders;

    public SerializerRegistry() {
    }

    public static final KSerializer serializerFor(Converter type, boolean lenient) {
        if(lenient) {
            return lenientSerializers.get(type);
        } else {
            return serializers.get(type);
        }
    }

    public static final Object encodeList(Converter type, ArrayList arrayList, boolean lenient) {
        if(lenient) {
            // The lenient flag only selects the cache; the same type and list are passed either
            // way.
            return lenientListEncoders.getParametrized(type, arrayList);
        } else {
            return listEncoders.getParametrized(type, arrayList);
        }
    }

    static{
        SerializerFactoryLambda serializerFactory = new SerializerFactoryLambda(18);
        boolean useClassValue = CachingFlags.useClassValue;
        // CachingFlags.useClassValue is read once during class initialization and picks
        // ClassValueBackedCache or a map-backed cache for all four fields alike.
        serializers = useClassValue ? new ClassValueBackedCache(serializerFactory) : new MapBackedCache(serializerFactory);
        SerializerFactoryLambda lenientSerializerFactory = new SerializerFactoryLambda(19);
        lenientSerializers = useClassValue ? new ClassValueBackedCache(lenientSerializerFactory) : new MapBackedCache(lenientSerializerFactory);
        ParametrizedFactoryLambda listFactory = new ParametrizedFactoryLambda(4);
        listEncoders = useClassValue ? new ClassValueBackedCache(listFactory) : new MapBackedParametrizedCache(listFactory);
        ParametrizedFactoryLambda lenientListFactory = new ParametrizedFactoryLambda(5);
        lenientListEncoders = useClassValue ? new ClassValueBackedCache(lenientListFactory) : new MapBackedParametrizedCache(lenientListFactory);
    }
}
