// Stand-in for the Google Mobile Ads SDK's internal request step (shipped name rc2): requests nothing.
package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class rc2 {

    public Object a(long value, Object first, Object second, boolean flag, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
