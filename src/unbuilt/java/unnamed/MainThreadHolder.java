/*
 * Process-wide statics: a Handler bound to the main Looper and one shared MainThreadLock, both
 * created when the class loads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final MainThreadLock lock = new MainThreadLock();
}
