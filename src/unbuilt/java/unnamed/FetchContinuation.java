/*
 * Runs once two Tasks API tasks, one for an installation ID and one for an auth token, have
 * finished, and then performs the fetch through handler with the captured date and extras map. If
 * either task failed, the result is a failed task that wraps that task's exception; the ID task is
 * checked first. The task passed to then is never read.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class FetchContinuation implements Continuation {
    public final yy1 handler;
    public final Task installationIdTask;
    public final Task tokenTask;
    public final Date date;
    public final HashMap extras;

    public FetchContinuation(yy1 handler, Task installationIdTask, Task tokenTask, Date date, HashMap extras) {
        this.handler = handler;
        this.installationIdTask = installationIdTask;
        this.tokenTask = tokenTask;
        this.date = date;
        this.extras = extras;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Task resultTask;
        yy1 fetchHandler = this.handler;
        Date fetchDate = this.date;
        HashMap map = this.extras;
        Task idTask = this.installationIdTask;
        if (!idTask.isSuccessful()) {
            resultTask = Tasks.forException(new z44("Firebase Installations failed to get installation ID for fetch.", idTask.getException()));
        } else {
            Task authTask = this.tokenTask;
            if (!authTask.isSuccessful()) {
                resultTask = Tasks.forException(new z44("Firebase Installations failed to get installation auth token for fetch.", authTask.getException()));
            } else {
                String installationId = (String) idTask.getResult();
                String token = ((ei0) authTask.getResult()).a;
                try {
                    // An a54 thrown by the fetch is returned as a failed task instead of
                    // propagating out of then.
                    xy1 response = fetchHandler.a(installationId, token, fetchDate, map);
                    int status = response.a;
                    // A non-zero status returns the response as is; status 0 hands response.b to
                    // fetchHandler.e and, on success, continues on executor c with a wy1 built
                    // from the response.
                    resultTask = status != 0 ? Tasks.forResult(response) : ((ry1) fetchHandler.e).d(response.b).onSuccessTask((Executor) fetchHandler.c, new wy1(response, 0));
                } catch (a54 e) {
                    resultTask = Tasks.forException(e);
                }
            }
        }
        return resultTask;
    }
}
