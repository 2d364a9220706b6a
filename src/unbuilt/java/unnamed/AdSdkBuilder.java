/*
 * Adds nothing to v01$a; its one constructor hands the given v01 to the superclass.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdSdkBuilder extends v01$a {
    public AdSdkBuilder(ads_mobile_sdk.v01 builder) {
        super(builder);
    }
}
