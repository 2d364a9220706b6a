/*
 * Publicly exposes the nested v01.a type, handing its owner straight to the parent constructor.
 */
package unnamed;

import ads_mobile_sdk.v01;

public final class AdRequestBuilder
extends v01.a {
    public AdRequestBuilder(v01 owner) {
        super(owner);
    }
}
