// Stand-in for Google Play services' BasePendingResult: a call's result, set once.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult<R> {
    private R result;

    protected BasePendingResult(Object client) {
    }

    protected abstract R createFailedResult(Status status);

    public final synchronized void setResult(R result) {
        // A second result is silently ignored here, while Play services throws
        // IllegalStateException.
        if (this.result == null) this.result = result;
    }

    /** Shipped name: ends the call with the failed result for this status. */
    public final void e(Status status) {
        setResult(createFailedResult(status));
    }
}
