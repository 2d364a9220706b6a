/*
 * A BundleRequest marked one-way. Its response counts as success only when the bundle's "ack" flag
 * is true; otherwise the request fails with a RequestException.
 */
package unnamed;

import android.os.Bundle;

public final class OneWayRequest extends BundleRequest {
    public OneWayRequest(int requestId, int type, Bundle bundle) {
        super(requestId, type, bundle);
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }

    @Override
    public final void onResponse(Bundle bundle) {
        // A missing "ack" key reads as false, so the request fails.
        if (bundle.getBoolean("ack", false)) {
            complete(null);
            return;
        }
        fail(new RequestException("Invalid response to one way request", null, false));
    }
}
