/*
 * Reacts to a cancelled task in one of two ways chosen by kind. Kind 0 cancels a
 * CancellationTokenSource; any other kind completes a TaskCompletionSource2 with a failed task
 * whose cause is a CancellationException.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCanceledListener;

import java.util.concurrent.CancellationException;

public final class CancelListener2 implements OnCanceledListener {
    public final int kind;
    public final Object target;

    /**
     * The target's class must match kind, otherwise onCanceled fails with ClassCastException.
     */
    public CancelListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        switch (this.kind) {
            case 0:
                ((CancellationTokenSource) this.target).cancel();
                return;
            default:
                ((TaskCompletionSource2) this.target).completeWith(TaskFactory.createFailure(new CancellationException("Google sign-in was cancelled")));
                return;
        }
    }
}
