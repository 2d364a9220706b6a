package unnamed;

public abstract class ProtocolConstants {
    public static final ProtocolCompanion Companion = new ProtocolCompanion(null);
    /**
     * A compile-time constant, so callers compile the value 1 in directly.
     */
    public static final int VERSION = 1;
}
