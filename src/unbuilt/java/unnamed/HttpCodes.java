/*
 * Instance accessor returning the shared HttpCodeSets.HEALTHY_RESPONSE_CODES range; instances are
 * built only through the marker-taking constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpCodes {
    private HttpCodes() {
    }

    public HttpCodes(DefaultConstructorMarker marker) {
        this();
    }

    public final IntRange getHEALTHY_RESPONSE_CODES() {
        return HttpCodeSets.HEALTHY_RESPONSE_CODES;
    }
}
