/*
 * Subclass that only passes its parent argument to the inherited constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdSdkWrapper extends v01$a {
    public AdSdkWrapper(ads_mobile_sdk.v01 parent) {
        super(parent);
    }
}
