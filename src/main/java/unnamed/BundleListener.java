/*
 * Callback that receives an action string and its Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

public interface BundleListener {

    void onBundleReceived(String action, Bundle extras);
}
