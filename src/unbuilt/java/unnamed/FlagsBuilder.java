/*
 * Extends a v01$a builder. setFlags converts the int through EnumUtils.forNumber, hands it to the
 * message held in b, and then sets bit value 8 in the integer it reads from and writes back to
 * that message.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class FlagsBuilder extends v01$a {
    public FlagsBuilder(ads_mobile_sdk.v01 instance) {
        super(instance);
    }

    public final void setFlags(int value) {
        d$4();
        ads_mobile_sdk.ms0 message = (ads_mobile_sdk.ms0) this.b;
        message.getClass();
        ads_mobile_sdk.ms0.f(message, EnumUtils.forNumber(value));
        ads_mobile_sdk.ms0.e(message, ads_mobile_sdk.ms0.d(message) | 8);
    }
}
