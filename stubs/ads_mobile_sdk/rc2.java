// Stand-in for the Google Mobile Ads SDK's internal request step (shipped name rc2): requests nothing.
package ads_mobile_sdk;

import kotlin.Unit;

public class rc2 {

    public Object a(long value, Object first, Object second, boolean flag, Object continuation) {
        return Unit.INSTANCE;
    }
}
