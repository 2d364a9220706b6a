/*
 * Immutable key-value pair exposed to Kotlin as a read-only Map.Entry. In mode 0, equals, hashCode
 * and toString follow the Map.Entry contract. In any other mode they fall back to Object's
 * identity equality, identity hash and default string. setValue always throws.
 */
package unnamed;

import java.util.Map;

public class ReadOnlyMapEntry implements Map.Entry, kotlin.jvm.internal.markers.KMappedMarker {
    public final int mode;
    public final Object key;
    public final Object value;

    public ReadOnlyMapEntry(int mode, Object key, Object value) {
        this.mode = mode;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Mode 0 equals any Map.Entry, of any class, whose key and value are equal to this one's,
        // with null matching null.
        switch (mode) {
            case 0: {
                Map.Entry entry = other instanceof Map.Entry ? (Map.Entry) other : null;
                return entry != null && kotlin.jvm.internal.Intrinsics.areEqual(entry.getKey(), this.key)
                        && kotlin.jvm.internal.Intrinsics.areEqual(entry.getValue(), this.getValue());
            }
            default:
                return super.equals(other);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        switch (mode) {
            case 0: {
                int keyHash = this.key != null ? this.key.hashCode() : 0;
                // The value is read through getValue, which a subclass may override, so hashCode,
                // equals and toString all see the overriding value.
                Object currentValue = this.getValue();
                // XORs the key hash with the value hash, counting null as 0, as Map.Entry
                // specifies: a key hash of 3 and a value hash of 5 give 6.
                return keyHash ^ (currentValue != null ? currentValue.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public Object setValue(Object newValue) {
        // Mutation is refused in every mode.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0: {
                Object currentValue = this.getValue();
                return this.key + "=" + currentValue;
            }
            default:
                return super.toString();
        }
    }
}
