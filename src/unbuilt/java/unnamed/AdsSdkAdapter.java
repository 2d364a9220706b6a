/*
 * Subclass of v01$a that only forwards a v01 to its superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.v01;
import ads_mobile_sdk.v01$a;

public final class AdsSdkAdapter extends v01$a {

    public AdsSdkAdapter(v01 model) {
        super(model);
    }

}
