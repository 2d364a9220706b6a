/*
 * Subclass whose constructor only passes the parent v01 through to v01$a.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsSdkWrapper2 extends v01$a
{
    public AdsSdkWrapper2(final ads_mobile_sdk.v01 parent) {
        super(parent);
    }
}
