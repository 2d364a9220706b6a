/*
 * Adapts Android's ServiceConnection callback for a Custom Tabs service. Once
 * setApplicationContext has been called, each connection turns the raw IBinder into a
 * TabsServiceInterface and passes it, wrapped with the component name in a ComponentConnection, to
 * the subclass's onCustomTabsServiceConnected. Connections that arrive before a context is set are
 * only logged.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    public abstract void onCustomTabsServiceConnected(ComponentName componentName, ComponentConnection componentConnection);

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The context acts as a gate: if setApplicationContext was never called, the subclass is
        // not notified and the binder is dropped.
        if (this.mApplicationContext != null) {
            // Touches the stub class so that it is initialized.
            int i = TabsServiceStub.transactionCode;
            TabsServiceInterface service;
            // A null binder is passed to the subclass as a null service rather than being
            // rejected.
            if (iBinder == null) {
                service = null;
            } else {
                // If the binder belongs to this process and already implements the interface, that
                // object is used directly; otherwise calls are routed through a proxy that holds
                // the remote binder.
                IInterface localInterface = iBinder.queryLocalInterface(TabsServiceInterface.DESCRIPTOR);
                if (localInterface instanceof TabsServiceInterface) {
                    service = (TabsServiceInterface) localInterface;
                } else {
                    TabsServiceProxy proxy = new TabsServiceProxy();
                    proxy.remote = iBinder;
                    service = proxy;
                }
            }
            onCustomTabsServiceConnected(componentName, new ComponentConnection(service, componentName));
            return;
        }
        Logger2.logMessage("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    public final void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }
}
