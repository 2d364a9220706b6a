/*
 * Two-argument callback that calls SyncRequestScreens.syncRequestRow with the session, three
 * booleans, label, three callbacks and options captured at construction, passing along the
 * composer it receives and returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SyncRequestAction implements Function2 {
    public final Modifier session;
    public final boolean enabledA;
    public final boolean enabledB;
    public final boolean enabledC;
    public final String label;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final SyncOptions options;

    public SyncRequestAction(Modifier session, boolean enabledA, boolean enabledB, boolean enabledC, String label, Function0 onFirst, Function0 onSecond, Function0 onThird, SyncOptions options, int flags) {
        this.session = session;
        this.enabledA = enabledA;
        this.enabledB = enabledB;
        this.enabledC = enabledC;
        this.label = label;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.options = options;
    }

    @Override
    public final Object invoke(Object composer, Object index) {
        ((Integer) index).getClass();
        // The mask passed on is always updateChangedFlags(7), whatever integer arrives as the
        // second argument, which must be a non-null Integer.
        int mask = ModifierFactory.updateChangedFlags(7);
        SyncRequestScreens.syncRequestRow(this.session, this.enabledA, this.enabledB, this.enabledC, this.label, this.onFirst, this.onSecond, this.onThird, this.options, (Composer) composer, mask);
        return Unit.INSTANCE;
    }
}
