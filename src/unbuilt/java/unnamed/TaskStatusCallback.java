/*
 * Result callback that, once given a Status, passes it together with the Boolean captured at
 * construction to SdkUtils.completeTask. That call settles the captured TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusCallback extends ResultCallbackBase {
    public final Object result;
    public final TaskCompletionSource taskSource;

    public TaskStatusCallback(Boolean result, TaskCompletionSource taskSource) {
        this.result = result;
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status) {
        Status status2 = status;
        SdkUtils.completeTask(status2, this.result, this.taskSource);
    }
}
