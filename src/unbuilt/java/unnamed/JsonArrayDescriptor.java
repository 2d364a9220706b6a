/*
 * Describes the serial shape of a JSON array for kotlinx.serialization as a list of JSON elements.
 * One shared instance builds an ArrayListSerializer descriptor over the element descriptor. It
 * forwards index lookups and element descriptors to that descriptor. It fixes the serial name,
 * non-nullability, one element slot, empty annotations, no optional elements and a non-inline
 * shape.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonArrayDescriptor implements SerialDescriptor {
    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();

    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    public final ArrayListSerializer descriptor;

    public JsonArrayDescriptor() {
        SerialDescriptor elementDesc = JsonElementSerializer.INSTANCE.getDescriptor();
        // requireNonNull makes construction fail at once if the element serializer returns no
        // descriptor.
        this.descriptor = new ArrayListSerializer(Objects.requireNonNull(elementDesc));
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String str) {
        return this.descriptor.getElementIndex(str);
    }

    @Override
    public final CoroutineUtils getKind() {
        return DescriptorKind.second;
    }

    @Override
    public final int getElementsCount() {
        // Reports a single element slot; getElementName below just turns an index into text, so 0
        // becomes "0".
        return 1;
    }

    @Override
    public final String getElementName(int i) {
        return String.valueOf(i);
    }

    @Override
    public final List getAnnotations() {
        return ConverterRegistry.EMPTY;
    }

    @Override
    public final List getElementAnnotations(int i) {
        // The delegate is still called with i, so any check it makes on the index runs, but its
        // result is dropped in favor of the empty list.
        this.descriptor.getElementAnnotations(i);
        return ConverterRegistry.EMPTY;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.descriptor.getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        // Called only for any check it makes on i; this method never reports an element as
        // optional.
        this.descriptor.isElementOptional(i);
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }
}
