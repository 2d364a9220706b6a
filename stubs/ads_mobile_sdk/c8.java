// Stand-in for the Google Mobile Ads SDK's internal ticker (shipped name c8): each tick does nothing.
package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class c8 {

    /** Handles a tick at the given time. */
    public Object a(long nowMillis, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /** Runs after each tick. */
    public Object c(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
