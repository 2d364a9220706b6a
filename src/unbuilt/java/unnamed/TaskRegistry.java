/*
 * Single process-wide registry of weak references to UploadTask, keyed by the string form of each
 * task's key. unregister removes the entry for a key only when the entry is absent, has been
 * cleared, or refers to the given task. A newer task registered under the same key stays in place.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class TaskRegistry {
    public static final TaskRegistry INSTANCE = new TaskRegistry();
    /**
     * Weak values let tasks be collected while still registered. Every access here holds lock.
     */
    public final HashMap taskRefs = new HashMap();
    public final Object lock = new Object();

    public final void unregister(UploadTask uploadTask) {
        synchronized (this.lock) {
            String string = uploadTask.getKey().toString();
            WeakReference weakReference = (WeakReference) this.taskRefs.get(string);
            UploadTask uploadTask2 = weakReference != null ? (UploadTask) weakReference.get() : null;
            if (uploadTask2 == null || uploadTask2 == uploadTask) {
                this.taskRefs.remove(string);
            }
        }
    }
}
