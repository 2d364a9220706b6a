/*
 * Supplies an EnumValueAdapter for enum types and returns null for anything else, including the
 * bare Enum class.
 */
package unnamed;

public class EnumTypeAdapterFactory implements AdapterFactory {
    @Override
    public final ValueAdapter create(ConstructorFactory constructorFactory, TypeToken2 typeTokenVar) {
        Class rawType = typeTokenVar.rawType;
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        // Enum constants with bodies are subclasses of the enum type
        if (rawType.isEnum() == false) {
            // One step up is enough, because a constant body directly subclasses its enum type.
            rawType = rawType.getSuperclass();
        }
        return new EnumValueAdapter(rawType);
    }
}
