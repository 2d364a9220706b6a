/*
 * Marker for binder callback interfaces; it declares nothing beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallbackInterface extends IInterface {
}
