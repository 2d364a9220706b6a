/*
 * Pairs a PendingTask with a TaskCompletionSource, the Play services object through which a Task
 * is completed; both references are fixed at construction.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletionRequest {
  public final TaskCompletionSource completionSource;
  public final PendingTask request;

  public CompletionRequest(PendingTask request, TaskCompletionSource completionSource) {
    this.completionSource = completionSource;
    this.request = request;
  }
}
