/*
 * Keeps a shared default dispatcher and a current one that starts out as that default.
 */
package unnamed;

public abstract class DispatcherHolder {
    public static final DispatcherHolderCompanion Companion = new DispatcherHolderCompanion(null);
    public static final ConfiguredDispatcherHolder DEFAULT_DISPATCHER = new ConfiguredDispatcherHolder(DispatcherDefaults.standard, new DispatchFunction5(16));
    /**
     * Public and non-final, so any code may replace it; reads see DEFAULT_DISPATCHER until then.
     */
    public static DispatcherHolder current = DispatcherHolder.DEFAULT_DISPATCHER;
}
