/*
 * Tracks pending requests by id. register takes a fresh id from the generator, stores the success
 * and failure callbacks under it in insertion order, and posts a delayed task for that id on the
 * handler. Changes to the map happen while holding this object's monitor.
 */
package unnamed;

import android.os.Handler;

import com.amazon.device.iap.model.RequestId;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class RequestRegistry implements RequestTracker {
    public final RequestIdSource idGenerator;
    public final Handler handler;
    public final LinkedHashMap pendingRequests;

    public RequestRegistry(RequestIdSource idGenerator, Handler handler) {
        this.idGenerator = idGenerator;
        this.handler = handler;
        this.pendingRequests = new LinkedHashMap<>();
    }

    @Override
    public final void register(Function1 onSuccess, Function1 onFailure) {
        synchronized (this) {}
        // The id is fetched outside the lock, so the generator runs without holding this monitor.
        RequestId requestId = this.idGenerator.nextRequestId();
        UserRequest request = new UserRequest(onSuccess, onFailure);
        synchronized (this) {
            this.pendingRequests.put(requestId, request);
            // Schedule a follow-up for this request after ten seconds.
            this.handler.postDelayed(new TaskRunnable(1, this, requestId), 10000L);
        }
    }
}
