/*
 * Final v01$a subclass that only passes its delegate to the superclass.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsViewWrapper extends v01$a {
    public AdsViewWrapper(final ads_mobile_sdk.v01 delegate) {
        super(delegate);
    }
}
