/*
 * Wraps an IBinder and interface descriptor, handing both with i straight to efc.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends efc {
    public BinderClient(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
