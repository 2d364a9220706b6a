/*
 * Holds one key and value as a read-only Map.Entry: both fields are final and setValue always
 * throws. Equality and hashing use only the key and the value, and null is allowed for either.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ImmutableMapEntry implements Map.Entry, kotlin.jvm.internal.markers.KMappedMarker {

    public final Object key;

    public final Object value;

    public ImmutableMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImmutableMapEntry)) {
            return false;
        }

        ImmutableMapEntry mapEntry = (ImmutableMapEntry) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so null keys
        // and values compare without error.
        if (!Intrinsics.areEqual(this.key, mapEntry.key)) {
            return false;
        } else if (!Intrinsics.areEqual(this.value, mapEntry.value)) {
            return false;
        }

        return true;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;

        Object key = this.key;
        if (key != null) {
            hashCode = key.hashCode();
        }

        // A null key or value adds 0; the result is 31 times the key hash plus the value hash, so
        // hashes 2 and 5 give 67.
        int result = hashCode * 31;

        hashCode = 0;
        Object value = this.value;
        if (value != null) {
            hashCode = value.hashCode();
        }

        return hashCode + result;
    }

    /**
     * Throws UnsupportedOperationException as MapEntry is read-only and does not support setting values.
     */
    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String toString() {
        return "MapEntry(key=" + this.key + ", value=" + this.value + ")";
    }

}
