/*
 * Kotlinx polymorphic serializer for one base class. Its descriptor is built once, on first
 * request, by a DispatchTask3 task that holds a reference to this serializer.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

public final class PolymorphicSerializerImpl extends AbstractPolymorphicSerializer {
    public final KClass baseClass;
    /**
     * Uses PUBLICATION mode, so threads racing on first access may each build a descriptor, but
     * all of them then see the first value that was published.
     */
    public final Lazy descriptor;

    public PolymorphicSerializerImpl(KClass baseClass) {
        this.baseClass = baseClass;
        this.descriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DispatchTask3(this, 14));
    }

    @Override
    public final KClass getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The first call triggers building the descriptor, and later calls return the cached
        // value.
        return (SerialDescriptor) descriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ")";
    }
}
