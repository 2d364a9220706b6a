// Stand-in for Google Play services Tasks: CancellationTokenSource; no task here takes its token, so cancelling only marks it.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
