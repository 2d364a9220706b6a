/*
 * Subclass of v01$a that adds nothing, only passing the sdk object to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdSdkWrapper2 extends v01$a {

    public AdSdkWrapper2(ads_mobile_sdk.v01 sdk) {
        super(sdk);
    }
}
