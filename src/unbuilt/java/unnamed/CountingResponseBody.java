/*
 * OkHttp response body that serves reads through a capturing source wrapped in a buffer, while
 * length, content type and close go straight to the wrapped body. The capturing source is given
 * this object. pendingException is a public slot for a read failure, which throwIfFailed raises
 * when set.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class CountingResponseBody extends ResponseBody {

    public final ResponseBody delegate;

    public final BufferedByteSource bufferedSource;

    public IOException pendingException;

    public CountingResponseBody(ResponseBody defaultResponseBody) {
        this.delegate = defaultResponseBody;
        CapturingSource capturingSource = new CapturingSource(this, defaultResponseBody.source());
        this.bufferedSource = new BufferedByteSource(capturingSource);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    /**
     * Throws the stored IOException unchanged. The rethrow helper lets this checked exception
     * leave a method that declares no throws clause.
     */
    public final void throwIfFailed() {
        try {
            IOException exception = this.pendingException;
            if (exception != null) {
                throw exception;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public final ByteSource source() {
        return this.bufferedSource;
    }

    /**
     * Erasure of T lets a checked exception be thrown without being declared. The return type only
     * lets callers write throw rethrow(error).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
