/*
 * Describes a JSON object for serialization as a map from string keys to JSON elements. Index
 * lookups and element descriptors come from a map descriptor built from the string and JSON
 * element serializers. The serial name, non-nullability, kind, element count and empty annotations
 * are fixed in this class. One shared instance is created when the class loads.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonObjectDescriptor implements SerialDescriptor {
    public static final JsonObjectDescriptor instance;
    public static final String serialName = "kotlinx.serialization.json.JsonObject";
    public final MapDescriptor delegate = RequestUtils.mapSerializer(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE).descriptor;

    static {
        instance = new JsonObjectDescriptor();
    }

    @Override
    public final String getSerialName() {
        return JsonObjectDescriptor.serialName;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final CoroutineUtils getKind() {
        return DescriptorKind.third;
    }

    @Override
    public final int getElementsCount() {
        // There are two elements, a key and a value, as with a map descriptor.
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        // Element names are the index as text, so 1 gives "1".
        return String.valueOf(index);
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List getElementAnnotations(int index) {
        this.delegate.getElementAnnotations(index);
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return this.delegate.getElementDescriptor(index);
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isElementOptional(int index) {
        this.delegate.isElementOptional(index);
        return false;
    }
}
