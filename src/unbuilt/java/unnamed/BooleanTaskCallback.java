package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Status callback that, once a result arrives, passes the status, the stored Boolean and the task
 * source to Checks3.completeTask.
 */
public final class BooleanTaskCallback extends StatusCallback
{
    /**
     * Kept as Object from the boxed Boolean argument, so it may be null.
     */
    public final Object value;
    public final TaskCompletionSource taskSource;

    public BooleanTaskCallback(final Boolean b, final TaskCompletionSource taskCompletionSource) {
        this.value = b;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onResult(final Status status) {
        Checks3.completeTask(status, this.value, this.taskSource);
    }
}
