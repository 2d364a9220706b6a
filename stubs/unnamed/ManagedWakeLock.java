// Stand-in for the Play services wake lock that Firebase messaging keeps while a wakeful intent is delivered: a reference count, no device lock.
package unnamed;

import android.content.Context;

public final class ManagedWakeLock {
    public final Object lock = new Object();
    public boolean referenceCounted;
    private int held;

    public ManagedWakeLock(Context context) {
    }

    public void acquire() {
        synchronized (lock) {
            held = referenceCounted ? held + 1 : 1;
        }
    }

    public void release() {
        synchronized (lock) {
            if (held > 0) held = referenceCounted ? held - 1 : 0;
        }
    }
}
