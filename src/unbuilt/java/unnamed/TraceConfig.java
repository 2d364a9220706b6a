/*
 * Immutable trace settings: a sink, a kind, a level, two flags and options, plus a category
 * derived from the kind.
 */
package unnamed;

public final class TraceConfig {
    public static final TraceOptions DEFAULT = new TraceOptions(11);

    public final AbstractTraceSink sink;
    public final TraceCategory category;
    public final TraceKind kind;
    public final int level;
    public final boolean enabled;
    public final boolean sticky;
    public final TraceOptions options;

    public TraceConfig(AbstractTraceSink sink, TraceKind kind, int i, boolean z, boolean z2, TraceOptions options) {
        this.sink = sink;
        this.kind = kind;
        int ordinal = kind.ordinal();
        // The category follows the kind's ordinal: 1 gives PRIMARY, 3 gives SECONDARY, and any
        // other ordinal, such as 2, gives GENERAL.
        this.category = ordinal != 1 ? ordinal != 3 ? TraceCategory.GENERAL : TraceCategory.SECONDARY : TraceCategory.PRIMARY;
        this.level = i;
        this.enabled = z;
        this.sticky = z2;
        this.options = options;
    }

    public final AbstractTraceSink getSink() {
        switch (this.options.mode) {
            case 10:
                // In mode 10, a null current registry entry makes getClass throw before the sink
                // is returned.
                TraceRegistry.INSTANCE.current().getClass();
                break;
            default:
                break;
        }
        return this.sink;
    }
}
