/*
 * Calls ScopeHolder.onScopeEvent on the stored holder each time it is invoked with a
 * DisposableScope, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ScopeCallback implements Mapper {
    public final int mode;
    public final ScopeHolder holder;

    public ScopeCallback(ScopeHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object invoke(final Object o) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ScopeHolder holder = this.holder;
        final DisposableScope disposable = (DisposableScope) o;
        // getClass throws a NullPointerException on a null argument before the holder is used.
        disposable.getClass();
        // Both branches make the same call, so every mode value gives the same result.
        switch (mode) {
            case 0:
                ScopeHolder.onScopeEvent(holder);
                return unit;
            default:
                ScopeHolder.onScopeEvent(holder);
                return unit;
        }
    }
}
