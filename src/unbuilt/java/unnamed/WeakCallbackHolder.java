/*
 * Keeps its callback only through a weak reference, alongside a mutable priority and active flag.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackHolder {
    public boolean active;
    public final WeakReference callbackRef;
    public int priority;

    public WeakCallbackHolder(int i, Callback callback) {
        this.callbackRef = new WeakReference(callback);
        this.priority = i;
    }
}
