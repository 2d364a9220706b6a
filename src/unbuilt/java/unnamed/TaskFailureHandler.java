/*
 * Failure listener for Play services tasks with two behaviours. Kinds 0 to 2 fail the stored
 * TaskCompletionSource with the exception and then call pw1.n with the stored Context. Kind 3, set
 * by the string constructor, logs the exception as a warning with the stored tag and message.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class TaskFailureHandler implements OnFailureListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskFailureHandler(pw1 owner, TaskCompletionSource taskCompletionSource, Context context, int kind) {
        this.kind = kind;
        // All three branches store the same two fields. owner is only null-checked and never kept,
        // so kind differs only in the value stored.
        switch (kind) {
            case 1:
                this.first = taskCompletionSource;
                this.second = context;
                Objects.requireNonNull(owner);
                return;
            case 2:
                this.first = taskCompletionSource;
                this.second = context;
                Objects.requireNonNull(owner);
                return;
            default:
                this.first = taskCompletionSource;
                this.second = context;
                Objects.requireNonNull(owner);
                return;
        }
    }

    public TaskFailureHandler(String tag, String msg) {
        this.kind = 3;
        this.first = tag;
        this.second = msg;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ((TaskCompletionSource) first).trySetException(exc);
                pw1.n((Context) second);
                return;
            case 1:
                ((TaskCompletionSource) first).trySetException(exc);
                pw1.n((Context) second);
                return;
            case 2:
                ((TaskCompletionSource) first).trySetException(exc);
                pw1.n((Context) second);
                return;
            default:
                Log.w((String) first, (String) second, exc);
                return;
        }
    }
}
