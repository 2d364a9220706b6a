/*
 * Serves as one task-completion listener with two behaviors, chosen by kind. Kind 0 completes the
 * target holder's completion source with null. Any other kind cancels the target ScheduledFuture.
 * The task's own outcome is ignored in both cases.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class CompletionListener implements OnCompleteListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                ((TaskCompletionHolder) this.target).completionSource.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    public CompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
