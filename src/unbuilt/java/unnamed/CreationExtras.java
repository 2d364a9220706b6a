/*
 * Abstract holder of extras kept in an insertion-ordered map. Equality, hash code and string form
 * derive from that map alone, so two instances of different subclasses with equal maps compare
 * equal.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public static final int ZERO;
    public final LinkedHashMap extras = new LinkedHashMap();

    static {
        ZERO = 0;
        // Creates the companion once when the class loads and discards it.
        new CreationExtrasCompanion(null);
    }

    public abstract Object get(ExtraKey extraKey);

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CreationExtras)) {
            return false;
        }
        return this.extras.equals(((CreationExtras) obj).extras);
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
