// Stand-in for Google Play services Tasks: a token that a CancellationTokenSource cancels.
package com.google.android.gms.tasks;

public class CancellationToken {
    private volatile boolean requested;

    void cancel() {
        requested = true;
    }

    public boolean isCancellationRequested() {
        return requested;
    }
}
