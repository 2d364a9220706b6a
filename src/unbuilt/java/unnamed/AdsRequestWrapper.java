/*
 * Subclass of v01$a that only passes its outer v01 instance to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsRequestWrapper extends v01$a {
    public AdsRequestWrapper(ads_mobile_sdk.v01 parent) {
        super(parent);
    }
}
