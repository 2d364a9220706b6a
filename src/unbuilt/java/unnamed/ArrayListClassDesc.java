/*
 * Serial descriptor wrapper around an element descriptor whose a() reports the name
 * kotlin.collections.ArrayList.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListClassDesc extends v36 {
    @Override
    public final String a() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListClassDesc(SerialDescriptor descriptor) {
        super(descriptor);
    }
}
