/*
 * Wraps a reflected Type in canonical form together with its raw class. Tokens compare through
 * ModifierFactory.typesEqual and hash by the canonical type's hash, which is computed once.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken2<T> {
    public final Type type;
    public final Class rawClass;
    public final int hash;

    public TypeToken2(Type type) {
        // A null type fails here with NullPointerException before canonicalization.
        Objects.requireNonNull(type);
        this.type = ModifierFactory.canonicalize((Type) type);
        this.rawClass = ModifierFactory.getRawType(this.type);
        // The hash is cached because type never changes, so hashCode does no work per call.
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeToken2) && ModifierFactory.typesEqual(this.type, ((TypeToken2) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return ModifierFactory.typeToString(this.type);
    }
}
