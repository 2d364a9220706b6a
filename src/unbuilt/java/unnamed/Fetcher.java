/*
 * Fetch contract with one abstract overload that may throw MalformedURLException and a default
 * overload that ignores its arguments and returns wnb.a.
 */
package unnamed;

import java.net.MalformedURLException;

public interface Fetcher extends fmc {
    Object fetch(final ads_mobile_sdk.uh3 request, final ads_mobile_sdk.l2 target, final n29 config, final s72 continuation) throws MalformedURLException;

    default Object fetch(ads_mobile_sdk.i11 input, n29 config, s72 continuation) {
        return wnb.a;
    }
}
