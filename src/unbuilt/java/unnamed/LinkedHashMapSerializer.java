/*
 * Serializes maps as LinkedHashMap, so decoding keeps the entry order it reads. The key and value
 * serializers go to the base class, and their descriptors form this serializer's descriptor.
 * During decoding the builder is a fresh LinkedHashMap, and toResult returns that same map rather
 * than a copy. Encoding walks the map's entries and uses its size. A null map or null descriptor
 * throws NullPointerException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LinkedHashMapSerializer extends MapSerializerBase {
    public final LinkedHashMapClassDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object builder() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        return linkedHashMap;
    }

    @Override
    public final int builderSize(Object obj) {
        AbstractMap linkedHashMap = (LinkedHashMap) obj;
        if (linkedHashMap != null) {
            // Each entry counts as a key and a value, so a map with 3 entries gives 6.
            return linkedHashMap.size() * 2;
        } else {
            throw null;
        }
    }

    @Override
    public final Iterator collectionIterator(Object obj) {
        Map map = (Map) obj;
        if (map != null) {
            // Entries are iterated as Map.Entry objects, not as alternating keys and values.
            return map.entrySet().iterator();
        } else {
            throw null;
        }
    }

    @Override
    public final int collectionSize(Object obj) {
        Map map = (Map) obj;
        if (map != null) {
            return map.size();
        } else {
            throw null;
        }
    }

    @Override
    public final Object toBuilder(Object obj) {
        throw null;
    }

    @Override
    public final Object toResult(Object obj) {
        LinkedHashMap map = (LinkedHashMap) obj;
        if (map != null) {
            // Returns the builder map itself, without copying.
            return map;
        } else {
            throw null;
        }
    }

    public LinkedHashMapSerializer(KSerializer kSerializer, KSerializer kSerializer2) {
        super(kSerializer, kSerializer2);
        SerialDescriptor descriptor2 = kSerializer.getDescriptor();
        if (descriptor2 != null) {
            SerialDescriptor descriptor3 = kSerializer2.getDescriptor();
            if (descriptor3 != null) {
                // The descriptor carries the LinkedHashMap type name plus the key and value
                // descriptors.
                this.descriptor = new LinkedHashMapClassDescriptor("kotlin.collections.LinkedHashMap", descriptor2, descriptor3);
                return;
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }
}
