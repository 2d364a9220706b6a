package unnamed;

public final class TriggerMode {
    public static final TriggerModeCompanion Companion;
    public final int value;
    /**
     * Mode 0 is Immediately; 1 is the only other named mode.
     */
    public static final int WHILE_FOCUSED;

    static {
        Companion = new TriggerModeCompanion(null);
        WHILE_FOCUSED = 1;
    }

    /**
     * Any value other than 0 or 1 fails with IllegalStateException.
     */
    public static String modeName(int value) {
        if (value == 0)
            return "Immediately";
        if (value == WHILE_FOCUSED)
            return "WhileFocused";
        throw new IllegalStateException("invalid value: " + value);
    }

    public static final class TriggerModeCompanion {
        public TriggerModeCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public TriggerMode(int value) {
        super();
        this.value = value;

    }

    /**
     * Equality and hash depend only on value.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TriggerMode))
            return false;
        if (this.value != ((TriggerMode) other).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(this.value).hashCode();
    }

    @Override
    public String toString() {
        return TriggerMode.modeName(this.value);
    }
}
