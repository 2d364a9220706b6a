/*
 * Task continuation that starts the stored intent through IntentTasks.start and chains
 * DispatchContinuation(18) on SimpleExecutor(1) only when InsetsTypeIndex reports availability and
 * the finished task's integer result is 402. In every other case it returns the incoming task as
 * is; availability is tested first, so the result is read only after it passes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ContinuationLauncher implements Continuation
{
    public final Context context;
    public final Intent intent;
    public final boolean useFallback;

    public ContinuationLauncher(final Context context, final Intent intent, final boolean useFallback) {
        this.context = context;
        this.intent = intent;
        this.useFallback = useFallback;
    }

    public final Object then(final Task task) {
        if (InsetsTypeIndex.isAvailable() && ((Integer)task.getResult()).intValue() == 402) {
            return IntentTasks.start(this.context, this.intent, this.useFallback).continueWith(new SimpleExecutor(1), new DispatchContinuation(18));
        }
        return task;
    }
}
