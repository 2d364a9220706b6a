/*
 * Lets an org.chromium.net status listener be used where the platform android.net.http request
 * expects one, passing each status integer through unchanged.
 */
package unnamed;

import org.chromium.net.UrlRequest;

public final class StatusListenerAdapter implements android.net.http.UrlRequest.StatusListener {
    public final UrlRequest.StatusListener listener;

    public StatusListenerAdapter(UrlRequest.StatusListener listener) {
        this.listener = listener;
    }

    public final void onStatus(int status) {
        this.listener.onStatus(status);
    }
}
