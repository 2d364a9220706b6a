/*
 * Contract for a callback that is handed one Android Bundle per call.
 */
package unnamed;

import android.os.Bundle;

public interface BundleReceiver {
    void onReceive(Bundle bundle);
}
