// Stand-in for the Cronet API's UrlRequest: its callback and status listener types.
package org.chromium.net;

import java.nio.ByteBuffer;

/**
 * Nested types only; Cronet's UrlRequest also declares start, read, followRedirect, cancel and
 * getStatus.
 */
public abstract class UrlRequest {

    public abstract static class Callback {
        public abstract void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl) throws Exception;

        public abstract void onResponseStarted(UrlRequest request, UrlResponseInfo info) throws Exception;

        public abstract void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer byteBuffer) throws Exception;

        public abstract void onSucceeded(UrlRequest request, UrlResponseInfo info);

        public abstract void onFailed(UrlRequest request, UrlResponseInfo info, CronetException error);

        public void onCanceled(UrlRequest request, UrlResponseInfo info) {
        }
    }

    public abstract static class StatusListener {
        public abstract void onStatus(int status);
    }
}
