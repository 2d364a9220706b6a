/*
 * Bundles six MultiHolder references with the RootScreen that owns them, all set once by the
 * constructor and exposed as final fields. Both overrides answer through the parent, so the
 * options and owner always come from the RootScreen passed in.
 */
package unnamed;

public final class ExecutorHolder2 extends ScreenComponent {
    public final RootScreen parent;

    public final MultiHolder primaryExecutor;
    public final MultiHolder secondaryExecutor;
    public final MultiHolder ioExecutor;
    public final MultiHolder computeExecutor;
    public final MultiHolder timerExecutor;
    public final MultiHolder callbackExecutor;

    public ExecutorHolder2(RootScreen parent,
               MultiHolder primaryExecutor,
               MultiHolder secondaryExecutor,
               MultiHolder ioExecutor,
               MultiHolder computeExecutor,
               MultiHolder timerExecutor,
               MultiHolder callbackExecutor) {
        this.parent = parent;
        this.primaryExecutor = primaryExecutor;
        this.secondaryExecutor = secondaryExecutor;
        this.ioExecutor = ioExecutor;
        this.computeExecutor = computeExecutor;
        this.timerExecutor = timerExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public final ScreenOptions getOptions() {
        // Options are not stored here; each call reads the parent's current options field.
        return this.parent.options;
    }

    @Override
    public final BaseRootScreen getOwner() {
        return this.parent;
    }
}
