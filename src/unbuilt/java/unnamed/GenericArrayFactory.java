/*
 * Builds an adapter for plain array classes and generic array types and returns null for any other
 * type. It pairs the adapter looked up for the component type with that type's raw class: for
 * String[] the component is String, and for List<String>[] it is List<String>.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class GenericArrayFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(ConstructorFactory constructorFactory, TypeToken2 typeToken2) {
        Type genericComponentType;
        Type type = typeToken2.type;
        if (!(type instanceof GenericArrayType) && (!(type instanceof Class) || !((Class) type).isArray())) {
            return null;
        }
        if (type instanceof GenericArrayType) {
            genericComponentType = ((GenericArrayType) type).getGenericComponentType();
        } else {
            genericComponentType = ((Class) type).getComponentType();
        }
        return new GenericArrayTypeAdapter(constructorFactory, constructorFactory.getAdapter(new TypeToken2<>(genericComponentType)), ModifierFactory.rawTypeOf(genericComponentType));
    }
}
