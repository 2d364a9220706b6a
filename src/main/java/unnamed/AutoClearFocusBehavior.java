/*
 * Wraps one int in an immutable box. The constructor and box each build a new instance, and
 * equals, hashCode and toString depend only on that int, so two distinct boxes holding the same
 * number compare equal.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public static final PaginationMode Companion = new PaginationMode(null);
    public static final int DEFAULT_VALUE = 1;
    public final int value;

    public AutoClearFocusBehavior(int i) {
        this.value = i;
    }

    public static final AutoClearFocusBehavior box(int i) {
        return new AutoClearFocusBehavior(i);
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AutoClearFocusBehavior) {
            int other = ((AutoClearFocusBehavior) obj).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "AutoClearFocusBehavior(value=" + this.value + ')';
    }
}
