// Stand-in for the Google Mobile Ads SDK's internal target (shipped name i52): takes a value and does nothing.
package ads_mobile_sdk;

import kotlin.Unit;

public class i52 {

    public Object e(long value, Object continuation) {
        return Unit.INSTANCE;
    }
}
