package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Wraps a HeldValue, deferring equality and text to it. EMPTY wraps a fresh HeldValue.
 */
public final class ValueHolder3 {
    public static final ValueFormat EMPTY_FORMAT = new ValueFormat(2);
    public static final ValueHolder3 EMPTY;
    public final HeldValue value;

    static {
        List list = Collections.EMPTY_LIST;
        HeldValue emptyValue = new HeldValue();
        EMPTY = new ValueHolder3(emptyValue);
    }

    public ValueHolder3(HeldValue value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ValueHolder3 && ((ValueHolder3) o).value.equals(this.value);
    }

    @Override
    public final int hashCode() {
        // Bitwise complement of the value's hash, so equal values still give equal hashes.
        // Example: a value hash of 0 gives -1.
        return ~this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }
}
