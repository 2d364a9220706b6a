/*
 * Thin subclass passing a v01 instance straight to the inherited constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsSdkWrapper extends v01$a {
    public AdsSdkWrapper(ads_mobile_sdk.v01 v) {
        super(v);
    }
}
