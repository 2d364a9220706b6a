package unnamed;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;

public final class MapEntryDescriptor implements Mapper {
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
        SerialDescriptorBuilder serialDescriptorBuilder = (SerialDescriptorBuilder) obj;
        switch (i) {
            case 0:
                serialDescriptorBuilder.getClass();
                SerialDescriptorBuilder.addElementTo(serialDescriptorBuilder, "key", kSerializer2.getDescriptor(), 12);
                SerialDescriptorBuilder.addElementTo(serialDescriptorBuilder, "value", kSerializer.getDescriptor(), 12);
                return unit;
            default:
                serialDescriptorBuilder.getClass();
                SerialDescriptorBuilder.addElementTo(serialDescriptorBuilder, "first", kSerializer2.getDescriptor(), 12);
                SerialDescriptorBuilder.addElementTo(serialDescriptorBuilder, "second", kSerializer.getDescriptor(), 12);
                return unit;
        }
    }
}
