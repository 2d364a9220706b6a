/*
 * Binder client for ServiceInterface; it passes the binder, interface name and transaction id
 * unchanged to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderProxyBase implements ServiceInterface {
    public ServiceProxy(IBinder iBinder, String interfaceName, int transactionId) {
        super(iBinder, interfaceName, transactionId);
    }
}
