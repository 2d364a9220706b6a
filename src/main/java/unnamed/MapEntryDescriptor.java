/*
 * Builds the element list of a serial descriptor for a two-part structure. When invoked with a
 * ClassSerialDescriptorBuilder, it adds two required elements, taking their descriptors from the
 * key serializer and then the value serializer, and returns Unit. The kind field picks the element
 * names.
 */
package unnamed;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class MapEntryDescriptor implements Mapper {
    /**
     * Fixed at construction. Only 0 is special: 0 selects "key"/"value", and any other number,
     * such as 1 or -3, selects "first"/"second".
     */
    public final int kind;
    public final KSerializer keySerializer;
    public final KSerializer valueSerializer;

    public MapEntryDescriptor(KSerializer kSerializer, KSerializer kSerializer2, int i) {
        this.kind = i;
        this.keySerializer = kSerializer;
        this.valueSerializer = kSerializer2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        KSerializer kSerializer = this.valueSerializer;
        KSerializer kSerializer2 = this.keySerializer;
        ClassSerialDescriptorBuilder serialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
        switch (i) {
            case 0:
                serialDescriptorBuilder.getClass();
                // Elements are indexed in the order they are added, so the key (or first) element
                // must stay ahead of the value (or second) element.
                serialDescriptorBuilder.element("key", kSerializer2.getDescriptor(), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("value", kSerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                return unit;
            default:
                serialDescriptorBuilder.getClass();
                serialDescriptorBuilder.element("first", kSerializer2.getDescriptor(), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("second", kSerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                return unit;
        }
    }
}
