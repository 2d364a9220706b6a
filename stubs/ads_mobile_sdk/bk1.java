// Stand-in for the Google Mobile Ads SDK's internal application holder (shipped name bk1): the SDK's context, unset here since ads load nothing.
package ads_mobile_sdk;

import android.content.Context;

public final class bk1 {
    public static final bk1 b = new bk1();

    public Context a;
}
