/*
 * Composite key of a ContextKey and an EntryKind, both required to be non-null. Two keys are equal
 * when their ContextKeys are equal and their EntryKinds are the same instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypedKey {
    public final ContextKey key;
    public final EntryKind type;
    public static final KeyCompanion Companion = new KeyCompanion(null);

    public TypedKey(ContextKey contextKey, EntryKind entryKind) {
        // getClass is used purely as a null check on each argument.
        contextKey.getClass();
        entryKind.getClass();
        this.key = contextKey;
        this.type = entryKind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypedKey)) {
            return false;
        }
        TypedKey it = (TypedKey) obj;
        ContextKey contextKey = it.key;
        if (!Intrinsics.areEqual(this.key, contextKey)) {
            return false;
        }
        // Kinds are compared by identity, not by equals.
        return this.type == it.type;
    }

    @Override
    public final int hashCode() {
        // Example: a key hash of 2 and a type hash of 5 give 2 * 31 + 5 = 67.
        return this.type.hashCode() + (this.key.hashCode() * 31);
    }
}
