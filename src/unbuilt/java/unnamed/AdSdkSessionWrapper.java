/*
 * Final subclass of v01$a that only passes a v01 to its superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdSdkSessionWrapper extends v01$a {
    public AdSdkSessionWrapper(ads_mobile_sdk.v01 adSdkSession) {
        super(adSdkSession);
    }
}
