/*
 * Runnable that passes -1 to its status callback inside a named trace section.
 */
package unnamed;

import android.os.Trace;

public final class StatusCallbackRunnable implements Runnable {
    public final StatusCallback callback;

    public StatusCallbackRunnable(StatusRequest request, StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        TraceUtil.beginSection("CronetUrlRequest#getStatus running callback");
        try {
            callback.onStatus(-1);
        } catch (Throwable th) {
            try {
                Trace.endSection();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        Trace.endSection();
    }
}
