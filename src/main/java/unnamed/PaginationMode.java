/*
 * Accessor for integer pagination modes: the default mode returns the same value as cursor-based,
 * read from AutoClearFocusBehavior.DEFAULT_VALUE, and the none mode is always 0.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaginationMode {
    private PaginationMode() {
    }

    public PaginationMode(DefaultConstructorMarker marker) {
        this();
    }

    public final int getCursorBased_4UtRPd4() {
        return AutoClearFocusBehavior.DEFAULT_VALUE;
    }

    public final int getDefault_4UtRPd4() {
        return this.getCursorBased_4UtRPd4();
    }

    public final int getNone_4UtRPd4() {
        PaginationMode companion = AutoClearFocusBehavior.Companion;
        return 0;
    }
}
