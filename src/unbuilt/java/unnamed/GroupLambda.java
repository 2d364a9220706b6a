/*
 * A three-argument composable lambda that takes a jz scope, a Composer and change flags. When the
 * composer reports changes, it remembers a Callback3 for the key, applies it through
 * Preconditions.c, records the scope's a value in the handler's map under the key, and hands a
 * remembered ry slot to the sink. Otherwise it calls composer2.R().
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class GroupLambda extends ContinuationLambdaBase implements ComposeLambda {
    public final Object key;
    public final j9a stateHolder;
    public final yy handler;
    public final fu1 sink;

    public GroupLambda(Object key, j9a stateHolder, yy handler, fu1 sink) {
        super(3);
        this.key = key;
        this.stateHolder = stateHolder;
        this.handler = handler;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        jz scope = (jz) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When bits 2 and 4 (mask 6) are clear, bit 8 selects whether f or h checks the scope. A
        // true result ORs in 4 and a false result ORs in 2.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? ((Composer) composer).f(scope) : ((Composer) composer).h(scope)) ? 4 : 2;
        }
        // changed is false only when bit 1 is clear while bits 2 and 16 are set. For example,
        // flags 18 give false and flags 20 give true.
        boolean changed = (intValue & 19) != 18;
        Composer composer2 = (Composer) composer;
        if (composer2.O(intValue & 1, changed)) {
            int i = Composition.a;
            j9a stateHolder = this.stateHolder;
            Object key = this.key;
            boolean z = composer2.f(stateHolder) | composer2.h(key);
            yy handler = this.handler;
            boolean z2 = z | composer2.h(handler);
            Object callback = composer2.L();
            Composer.Companion composerCompanion = Composer.Companion;
            // The callback is rebuilt and stored only when stateHolder, key or handler changed or
            // the slot is empty. Otherwise the remembered instance is reused.
            if (z2 || callback == composerCompanion.getEmpty()) {
                callback = new Callback3(2, stateHolder, key, handler);
                composer2.i0(callback);
            }
            Preconditions.c(scope, key, (Mapper) callback, composer2);
            ArrayMap arrayMap = handler.d;
            kz scopeImpl = (kz) scope;
            arrayMap.n(key, scopeImpl.a);
            Object slotValue = composer2.L();
            // The ry object is created once for this slot and reused on later passes, so the sink
            // gets the same instance each time.
            if (slotValue == composerCompanion.getEmpty()) {
                slotValue = new ry();
                composer2.i0(slotValue);
            }
            this.sink.e((ry) slotValue, key, composer2, 0);
        } else {
            composer2.R();
        }
        return blb.a;
    }
}
