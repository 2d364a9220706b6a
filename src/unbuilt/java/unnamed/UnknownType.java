/*
 * A serializable value that carries only a type string; equality, hashing and the printed form are
 * all based on that string alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@SerializableMarker
public final class UnknownType implements ContentType {
    public static final UnknownTypeCompanion Companion = new UnknownTypeCompanion(null);

    public final String type;

    // Deserialization constructor: bit 0 of the mask tells whether the type field was present.
    public UnknownType(int i, String type) {
        // When the field is absent, the object is never built: throwMissingFields reports it
        // against the serializer's descriptor, and throw null ends the path either way.
        if ((i & 1) == 0) {
            AppUtil.throwMissingFields(i, 1, UnknownTypeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
    }

    public UnknownType(String type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownType)) {
            return false;
        }

        UnknownType otherTtsData = (UnknownType) other;
        // The type strings are compared with the null-aware Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.type, otherTtsData.type)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        // For example, type "video" prints as Unknown(type=video).
        return EnumUtils.appendAndClose(new StringBuilder("Unknown(type="), this.type, ')');
    }
}
