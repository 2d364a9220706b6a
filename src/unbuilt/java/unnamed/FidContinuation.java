/*
 * Task continuation with two modes chosen by the constructor. Mode 0 checks that a finished task
 * produced a non-empty string ending with the stored fid and returns the fid, wrapping any failure
 * in ExecutionException. Mode 1 turns the task into a new task holding the pair of result and fid,
 * or into a failed task built from the task's exception.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

public final class FidContinuation implements Continuation {
    public final String fid;
    public final int mode;

    public FidContinuation(String str) {
        this.mode = 0;
        this.fid = str;
    }

    @Override
    public final Object then(Task task) throws ExecutionException {
        int i = this.mode;
        String str = this.fid;
        switch (i) {
            case 0:
                if (!task.isSuccessful()) {
                    throw new ExecutionException(task.getException());
                }
                String result = (String) task.getResult();
                // Example: with fid "123", a result of "abc123" passes, while an empty or null
                // result, or "123abc", throws.
                if (TextUtils.isEmpty(result) || !result.endsWith(str)) {
                    throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
                }
                return str;
            default:
                if (task.isSuccessful()) {
                    return Tasks.forResult(new Pair(task.getResult(), str));
                }
                return Tasks.forException(InstallationsService.exceptionOf(task));
        }
    }

    /**
     * service is not stored; this constructor only selects mode 1.
     */
    public FidContinuation(InstallationsService service, String str) {
        this.mode = 1;
        this.fid = str;
    }
}
