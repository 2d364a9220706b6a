// Stand-in for the Google Mobile Ads SDK's internal source (shipped name g80): its two values and a step that does nothing.
package ads_mobile_sdk;

import kotlin.Unit;

public class g80 {
    public Object m;
    public Object o;

    public Object a(Object m, Object o, long value, Object continuation) {
        return Unit.INSTANCE;
    }
}
