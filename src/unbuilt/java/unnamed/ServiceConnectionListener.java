/*
 * Forwards each Android service-binding callback to the ConnectionManager as an event posted
 * through manager.post, after an optional info log under the tag "ServiceConnMgrImpl". Null
 * binding, disconnection and binding death post a ConnectionEvent with codes 0, 1 and 2. A
 * connection posts a BinderEvent carrying the received binder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public final class ServiceConnectionListener implements ServiceConnection {

    public final ConnectionManager manager;

    public ServiceConnectionListener(ConnectionManager connectionManager) {
        this.manager = connectionManager;
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // Priority 4 is Log.INFO, so the message is only built and logged when that level is
        // enabled for the tag.
        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "onBindingDied: " + componentName);
        }
        ConnectionEvent event = new ConnectionEvent(this, 2);
        manager.post(event);
    }

    @Override
    public final void onNullBinding(ComponentName componentName) {
        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "onNullBinding: " + componentName);
        }
        ConnectionEvent event = new ConnectionEvent(this, 0);
        manager.post(event);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "onServiceConnected: " + componentName);
        }
        // BinderEvent receives the code 26 first, then this listener and the binder, so the
        // manager gets the binder along with the event.
        BinderEvent event = new BinderEvent(26, this, iBinder);
        manager.post(event);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "onServiceDisconnected: " + componentName);
        }
        ConnectionEvent event = new ConnectionEvent(this, 1);
        manager.post(event);
    }
}
