/*
 * Wraps a Cronet request callback and forwards every event to it unchanged. The read, redirect and
 * response-started events run inside a try block that sends any throwable, including checked
 * exceptions the delegate's methods may declare, straight back out through rethrow, so these
 * overrides need no throws clause. Cancel, failure and success are forwarded without wrapping.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

public final class CallbackDelegate extends UrlRequest.Callback
{
    public final UrlRequest.Callback delegate;

    public CallbackDelegate(final UrlRequest.Callback delegate) {
        this.delegate = delegate;
    }

    public final void onCanceled(final UrlRequest urlRequest, final UrlResponseInfo urlResponseInfo) {
        this.delegate.onCanceled(urlRequest, urlResponseInfo);
    }

    public final void onFailed(final UrlRequest urlRequest, final UrlResponseInfo urlResponseInfo, final CronetException ex) {
        this.delegate.onFailed(urlRequest, urlResponseInfo, ex);
    }

    public final void onReadCompleted(final UrlRequest urlRequest, final UrlResponseInfo urlResponseInfo, final ByteBuffer byteBuffer) {
        try {
            this.delegate.onReadCompleted(urlRequest, urlResponseInfo, byteBuffer);
        }
        catch (final Throwable t) {
            // rethrow never returns normally; the throw keyword only tells the compiler this path
            // ends here.
            throw rethrow(t);
        }
    }

    public final void onRedirectReceived(final UrlRequest urlRequest, final UrlResponseInfo urlResponseInfo, final String s) {
        try {
            this.delegate.onRedirectReceived(urlRequest, urlResponseInfo, s);
        }
        catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    public final void onResponseStarted(final UrlRequest urlRequest, final UrlResponseInfo urlResponseInfo) {
        try {
            this.delegate.onResponseStarted(urlRequest, urlResponseInfo);
        }
        catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    public final void onSucceeded(final UrlRequest urlRequest, final UrlResponseInfo urlResponseInfo) {
        this.delegate.onSucceeded(urlRequest, urlResponseInfo);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails, and each caller infers T as an
        // unchecked type.
        throw (T) thrown;
    }
}
