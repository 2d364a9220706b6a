/*
 * Binder interface with a completion callback and a result callback.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallbackInterface2 extends IInterface {

    void onFinished();

    void onResult(ResultApiW result);
}
