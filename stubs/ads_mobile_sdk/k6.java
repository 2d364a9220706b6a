// Stand-in for the Google Mobile Ads SDK's internal delayed step (shipped name k6): nothing to run.
package ads_mobile_sdk;

import kotlin.Unit;

public class k6 {

    public static Object a(k6 step, Object continuation) {
        return Unit.INSTANCE;
    }
}
