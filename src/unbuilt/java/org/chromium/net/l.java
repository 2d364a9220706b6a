/*
 * Network callback that tracks at most one network in field a and forwards network events to a
 * NetworkChangeNotifierAutoDetect. onAvailable, onCapabilitiesChanged and onLosing first filter
 * the event through a(), which drops events for networks other than the tracked one and events
 * without capabilities. It also drops transport-4 networks that the wrapper reports as not
 * VPN-accessible. Events that pass are handed to the detector's runOnThread inside a new g, h, i,
 * j or k object. When the tracked network is lost, a is cleared and every network from
 * getAllNetworksFiltered is replayed through onAvailable, so a replacement can be picked.
 */
package org.chromium.net;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import unnamed.LogConfig;
import unnamed.CapabilitiesInfo;

public final class l extends ConnectivityManager.NetworkCallback {
    /**
     * a stays null until onAvailable accepts a transport-4 network while nothing is tracked. Once
     * it is set, a() rejects every other network until onLost clears it.
     */
    public Network a;
    public final NetworkChangeNotifierAutoDetect b;

    public l(NetworkChangeNotifierAutoDetect detector) {
        this.b = detector;
    }

    /**
     * Returns true when the event should be ignored. With a = X, an event for network Y returns
     * true at the first test. An event for X with null capabilities returns true at the second
     * test. An event for X with transport 4 is kept only if vpnAccessible(X) is true.
     */
    public final boolean a(Network network, CapabilitiesInfo capabilities) {
        return (this.a != null && !this.a.equals(network)) ||
               capabilities == null ||
               (capabilities.hasTransport(4) && !this.b.mConnectivityManagerWrapper.vpnAccessible(network));
    }

    @Override
    public final void onAvailable(Network network) {
        int logInfo = LogConfig.level;
        NetworkChangeNotifierAutoDetect detector = this.b;
        // a() rejects a null result, so capabilities is non-null wherever it is used below.
        CapabilitiesInfo capabilities = detector.mConnectivityManagerWrapper.getNetworkCapabilities(network);
        if (a(network, capabilities)) {
            return;
        }
        // Once a() has passed, a is either null or equal to network. This is therefore true only
        // when a is null and the network has transport 4. For example, with a = X, a repeated
        // onAvailable(X) yields false and leaves a unchanged.
        boolean isNewDefault = capabilities.hasTransport(4) && (this.a == null || !network.equals(this.a));
        if (isNewDefault) {
            this.a = network;
        }
        long netId = ConnectivityManagerWrapper.networkToNetId(network);
        // When the static flag is set, the type is derived from the capabilities already fetched.
        // Otherwise the wrapper is queried for this network.
        int connectionType = ConnectivityManagerWrapper.getDeriveConnectionTypeFromCapabilities() ?
            ConnectivityManagerWrapper.getConnectionTypeFromCapabilities(capabilities) :
            detector.mConnectivityManagerWrapper.getConnectionType(network);
        detector.runOnThread(new g(this, netId, connectionType, isNewDefault));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities nativeCapabilities) {
        int logInfo = LogConfig.level;
        CapabilitiesInfo capabilities = new CapabilitiesInfo(nativeCapabilities);
        if (a(network, capabilities)) {
            return;
        }
        long netId = ConnectivityManagerWrapper.networkToNetId(network);
        int connectionType = ConnectivityManagerWrapper.getDeriveConnectionTypeFromCapabilities() ?
            ConnectivityManagerWrapper.getConnectionTypeFromCapabilities(capabilities) :
            this.b.mConnectivityManagerWrapper.getConnectionType(network);
        this.b.runOnThread(new h(this, netId, connectionType));
    }

    @Override
    public final void onLosing(Network network, int maxMsToLive) {
        int logInfo = LogConfig.level;
        NetworkChangeNotifierAutoDetect detector = this.b;
        if (!a(network, detector.mConnectivityManagerWrapper.getNetworkCapabilities(network))) {
            long netId = ConnectivityManagerWrapper.networkToNetId(network);
            detector.runOnThread(new i(this, netId));
        }
    }

    @Override
    public final void onLost(Network network) {
        int logInfo = LogConfig.level;
        // When nothing is tracked, every lost network is forwarded. A network is dropped only when
        // a different one is tracked.
        if (this.a == null || this.a.equals(network)) {
            NetworkChangeNotifierAutoDetect detector = this.b;
            detector.runOnThread(new j(this, network));

            // With no tracked network there is nothing to replace, so only the j event is posted.
            if (this.a == null) {
                return;
            }

            // a must be cleared before the replay, or a() would reject every network except the
            // lost one. During the loop, the first transport-4 network that passes a() becomes the
            // new a, and a() then rejects the networks that follow.
            this.a = null;
            Network[] allNetworks = NetworkChangeNotifierAutoDetect.getAllNetworksFiltered(detector.mConnectivityManagerWrapper, network);
            for (Network net : allNetworks) {
                onAvailable(net);
            }

            // After the replay, the detector refreshes its current state, and the resulting
            // connection type is posted in a k object.
            detector.updateCurrentNetworkState();
            int connectionType = detector.getCurrentNetworkState().getConnectionType();
            detector.runOnThread(new k(this, connectionType));
        }
    }
}
