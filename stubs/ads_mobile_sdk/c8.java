// Stand-in for the Google Mobile Ads SDK's internal ticker (shipped name c8): each tick does nothing.
package ads_mobile_sdk;

import kotlin.Unit;

public class c8 {

    /** Handles a tick at the given time. */
    public Object a(long nowMillis, Object continuation) {
        return Unit.INSTANCE;
    }

    /** Runs after each tick. */
    public Object c(Object continuation) {
        return Unit.INSTANCE;
    }
}
