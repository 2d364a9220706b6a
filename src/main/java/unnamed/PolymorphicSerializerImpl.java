package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Polymorphic serializer for the given base class.
 */
public final class PolymorphicSerializerImpl extends PolymorphicSerializerBase {
    public final Converter baseClass;
    public final Lazy2 descriptor;

    public PolymorphicSerializerImpl(Converter baseClass) {
        this.baseClass = baseClass;
        // The descriptor is built lazily on the first getDescriptor call, using PUBLICATION
        // safety.
        this.descriptor = ParcelWriter.lazy(LazyThreadSafety.PUBLICATION, new DispatchTask3(this, 14));
    }

    @Override
    public final Converter getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ")";
    }
}
