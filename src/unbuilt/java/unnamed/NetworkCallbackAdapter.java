/*
 * Forwards connectivity callbacks to a NetworkStateListener as a single call with an availability
 * flag. onAvailable passes true, onLost passes false, and the Network is passed on as received.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final NetworkStateListener callback;

    public NetworkCallbackAdapter(NetworkStateListener networkStateListener) {
        this.callback = networkStateListener;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        this.callback.onNetworkState(network, true);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        this.callback.onNetworkState(network, false);
    }
}
