/*
 * Reports a finished HTTP request to every registered listener and to an optional extra one, each
 * on its own executor. dispatchToAll builds one finished-info object with null metrics, copies the
 * client's listeners under its lock and posts a task per listener. getMetrics returns those stored
 * metrics and logs an information message on its first call only.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.chromium.net.CronetException;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UrlResponseInfo;

public final class HttpEngineRequest extends FinishedRequestInfo {

    public static final String logTag = FinishedRequestInfo.class.getSimpleName();
    /**
     * Static, so the message is shared by all instances and appears only once per process.
     */
    public static boolean metricsWarned;

    public static void dispatchToAll(
            final EngineWrapper client,
            final String url,
            final Collection annotations,
            final FinishedListenerHolder source,
            final int finishedReason,
            final EngineResponseInfo responseInfo,
            final CronetException exception) {
        HttpEngineRequest request = new HttpEngineRequest(url, annotations, new NullMetrics(), finishedReason, responseInfo, exception);
        List<FinishedListenerHolder> listeners = new ArrayList<FinishedListenerHolder>();
        // The listeners are copied under the map's lock, so posting tasks happens outside it and a
        // listener change cannot disturb the loop.
        synchronized (client.finishedListeners) {
            listeners.addAll(client.finishedListeners.values());
        }
        // The source listener is added after the registered ones, so it is posted last.
        if (source != null) {
            listeners.add(source);
        }
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            final FinishedListenerHolder listener = listeners.get(i);
            try {
                listener.listener.getExecutor()
                        .execute(new ListenerTask(2, listener, request));
            } catch (RejectedExecutionException e) {
                Log.e("cn_HttpEngineWrapper", "Exception posting task to executor", e);
            }
        }
    }

    public HttpEngineRequest(String url, Collection annotations,
                             NullMetrics metrics, int finishedReason, UrlResponseInfo responseInfo, CronetException exception) {
        super(url, annotations, metrics, finishedReason, responseInfo, exception);
    }

    @Override
    public final RequestFinishedInfo.Metrics getMetrics() {
        // Metrics are not supported here; warn once and return the stored value.
        if (!metricsWarned) {
            Log.i(
                    "cn_" + logTag,
                    "RequestFinishedInfo.getMetrics() is unsupported when HttpEngineNativeProvider "
                            + "is used. The Metrics object will return null values.");
            metricsWarned = true;
        }
        return metrics;
    }
}
