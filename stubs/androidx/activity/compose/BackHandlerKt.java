// Stand-in for androidx.activity.compose.BackHandlerKt: a composition's back handler (the stand-in composition is not attached to a back dispatcher, so it is kept and not called).
package androidx.activity.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackHandlerKt {
    private BackHandlerKt() {
    }

    /**
     * Does nothing; androidx routes back presses to onBack.
     */
    public static final void BackHandler(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int defaults) {
    }
}
