/*
 * Binder connection callback for one connection attempt of a GmsClient, tagged with that attempt's
 * id. On connect it drops the binder if its id no longer matches the client's current one.
 * Otherwise it wraps the binder as a service broker under the client's service lock and posts
 * message 7 to the client's handler. On disconnect it clears the remote service and posts message
 * 6. A null binder is reported to the client instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final int connectionId;
    public final GmsClient client;
    public final boolean isBound;

    public GmsServiceConnection(GmsClient client, int connectionId, boolean isBound) {
        this.client = client;
        this.connectionId = connectionId;
        this.isBound = isBound;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        GmsClient client = this.client;
        // A null binder skips both the lock and the broker setup, and the client is told through
        // notifyNullBinding.
        if (iBinder == null) {
            client.notifyNullBinding(this.connectionId, this.isBound);
            return;
        }
        int connectionId;
        synchronized (client.getServiceLock()) {
            connectionId = this.connectionId;
            // a stale connection no longer matches the client's current id
            if (connectionId != client.connectionIds.get()) {
                return;
            }
            // Uses the local interface when the binder already implements the broker in this
            // process; otherwise a new GmsServiceBroker wraps the binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            GmsServiceBroker gmsServiceBroker = queryLocalInterface != null && (queryLocalInterface instanceof GmsServiceBroker)
                    ? (GmsServiceBroker) queryLocalInterface
                    : new GmsServiceBroker(iBinder);
            client.setRemoteService(gmsServiceBroker);
        }
        // The callback and the message are built after the lock is released, so the handler does
        // not hold the lock when it runs them.
        ConnectedCallback connectedCallback = new ConnectedCallback(client, 0, null, connectionId);
        Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(7, connectionId, -1, connectedCallback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        GmsClient client = this.client;
        synchronized (client.getServiceLock()) {
            // Unlike connect, disconnect does not compare connectionId, so any instance clears the
            // current remote service.
            client.setRemoteService(null);
        }
        GmsClient client2 = this.client;
        int i = this.connectionId;
        Handler handler = client2.handler;
        // Message 6 carries this connection's id as arg1, 1 as arg2, and no object.
        handler.sendMessage(handler.obtainMessage(6, i, 1));
    }
}
