/*
 * Receives values from JavaScript in a WebView and hands them to the main thread through a Handler
 * on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class WebBridge {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ConcurrentHashMap callbacks = new ConcurrentHashMap<>();

    public WebBridge() {
        new AtomicLong(0L);
    }

    /**
     * WebView calls JavascriptInterface methods on a background thread of its own. So the callback
     * id and value are wrapped in a BooleanValueRunnable and posted to the main looper rather than
     * handled here.
     */
    @JavascriptInterface
    public final void sendBooleanValue(long callbackId, boolean value) {
        mainHandler.post(new BooleanValueRunnable(this, callbackId, value));
    }
}
