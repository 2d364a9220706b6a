/*
 * Holds a value guarded by lock and notifies listeners through a serial executor whenever setValue
 * changes it; subclasses supply compute, onActivate and onDeactivate.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ObservableState {
    public Object state;
    public final TaskExecutors dispatcher;
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;

    public ObservableState(Context context, TaskExecutors executors) {
        this.dispatcher = executors;
        this.appContext = context.getApplicationContext();
        this.lock = new Object();
        this.listeners = new LinkedHashSet<>();
    }

    public abstract Object compute();

    /** Stores a new value; when it changed, a snapshot of the listeners is handed to the executor. */
    public final void setValue(Object obj) {
        synchronized (lock) {
            // A null current state always counts as changed, so the first value, even null, is
            // stored and announced.
            if (state == null || !state.equals(obj)) {
                state = obj;
                // Copying under the lock gives the task a fixed list even if listeners change
                // later.
                List snapshot = kotlin.collections.CollectionsKt.toList(listeners);
                ((SerialTaskExecutor) dispatcher.serialExecutor).execute(new TaskRunnable(18, snapshot, this));
            }
        }
    }

    public abstract void onActivate();
    public abstract void onDeactivate();
}
