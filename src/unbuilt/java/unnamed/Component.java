/*
 * Immutable description of a component: the interfaces it provides, its dependencies, its factory,
 * an id, a type and its public interfaces. Builders start from a class or from a QualifiedType,
 * while create wraps an already existing instance. The constructor wraps each set as a read-only
 * view rather than copying it, so callers should hand over sets they will not change afterwards.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final int id;
    public final String name;
    public final ComponentFactory factory;
    public final Set publicInterfaces;
    public final Set interfaces;
    public final Set dependencies;
    public final int type;

    public Component(String name, Set interfaces, Set dependencies, int id, int type, ComponentFactory factory, Set publicInterfaces) {
        this.name = name;
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.id = id;
        this.type = type;
        this.factory = factory;
        this.publicInterfaces = Collections.unmodifiableSet(publicInterfaces);
    }

    public static ComponentBuilder builderOfClass(Class type) {
        return new ComponentBuilder(type);
    }

    public static ComponentBuilder builderOf(QualifiedType qualified) {
        return new ComponentBuilder(qualified);
    }

    public static Component create(Object instance, Class type, Class... additionalTypes) {
        HashSet interfaceSet = new HashSet();
        HashSet dependencySet = new HashSet();
        HashSet publicSet = new HashSet();
        // The primary type goes in first; each additional type must be non-null or requireNonNull
        // reports "Null interface".
        interfaceSet.add(QualifiedType.of(type));
        int length = additionalTypes.length;
        for (int index = 0; index < length; index++) {
            ParcelWriter.requireNonNull(additionalTypes[index], "Null interface");
            interfaceSet.add(QualifiedType.of(additionalTypes[index]));
        }
        InstanceFactory instanceFactory = new InstanceFactory(instance, 1);
        // Passes fresh copies of the sets, with no name, id 0 and type 0. The dependency and
        // public sets are empty, so the returned component depends on nothing.
        return new Component((String) null, new HashSet(interfaceSet), new HashSet(dependencySet), 0, 0, instanceFactory, publicSet);
    }

    @Override
    public final String toString() {
        // For a component providing one interface, with id 0, type 0 and no dependencies, this
        // prints Component<[...]>{0, type=0, deps=[]}.
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.id + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
